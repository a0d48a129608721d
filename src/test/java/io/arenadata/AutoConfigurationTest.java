/*
 * Starts TestApplication on a random port with only the agent component named, then checks three
 * things the library adds through auto-configuration. These are which gRPC, provider and JDBC
 * beans exist, what GET /meta/git returns compared with the generated git.properties, and whether
 * console logging hides password values. The context and TestRestTemplate are shared by the tests,
 * and one test builds a second, non-web context of its own and closes it.
 */
package io.arenadata;

import io.arenadata.grpc.GrpcDiscoveryClient;
import io.arenadata.grpc.GrpcServerBuilderConfigurer;
import io.arenadata.grpc.ManagedChannelFactory;
import io.arenadata.grpc.components.AdbmProvider;
import io.arenadata.grpc.components.AgentProvider;
import io.arenadata.jdbc.external.ExternalJdbcTemplateFactory;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;
import java.util.Properties;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.WebApplicationType;
import org.springframework.boot.builder.SpringApplicationBuilder;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.system.CapturedOutput;
import org.springframework.boot.test.system.OutputCaptureExtension;
import org.springframework.boot.test.web.client.TestRestTemplate;
import org.springframework.context.ApplicationContext;
import org.springframework.core.io.ClassPathResource;
import org.springframework.core.io.support.PropertiesLoaderUtils;

import static org.assertj.core.api.Assertions.assertThat;
import static org.junit.jupiter.api.Assumptions.assumeTrue;

@SpringBootTest(classes = TestApplication.class, webEnvironment = SpringBootTest.WebEnvironment.RANDOM_PORT,
        properties = "server.grpc.agent.name=ADCC AGENT")
@ExtendWith(OutputCaptureExtension.class)
class AutoConfigurationTest {

    @Autowired
    ApplicationContext context;

    @Autowired
    TestRestTemplate rest;

    @Test
    void loadsGrpcBeansAndOnlyTheNamedProviders() {
        assertThat(context.getBeansOfType(ManagedChannelFactory.class)).hasSize(1);
        assertThat(context.getBeansOfType(GrpcDiscoveryClient.class)).hasSize(1);
        assertThat(context.getBeansOfType(AgentProvider.class)).hasSize(1);
        assertThat(context.getBeansOfType(GrpcServerBuilderConfigurer.class)).hasSize(1);
        // No AdbmProvider exists because server.grpc.adbm.name is not set, while the agent name is
        // set in the test properties above.
        assertThat(context.getBeansOfType(AdbmProvider.class)).isEmpty();
        // There is no external JDBC factory until a driver class name is configured.
        assertThat(context.getBeansOfType(ExternalJdbcTemplateFactory.class)).isEmpty();

        // A separate non-web context with the driver property set must create the factory;
        // try-with-resources closes it so it does not outlive the test.
        try (var withDriver = new SpringApplicationBuilder(TestApplication.class).web(WebApplicationType.NONE)
                .properties("external-db.datasource.driver-class-name=org.postgresql.Driver").run()) {
            assertThat(withDriver.getBeansOfType(ExternalJdbcTemplateFactory.class)).hasSize(1);
        }
    }

    @Test
    void answersGitInfoFromGitProperties() throws Exception {
        // The test is skipped, not failed, when the working directory holds no .git folder.
        assumeTrue(Files.exists(Path.of(".git")), "built outside a git checkout");
        Properties git = PropertiesLoaderUtils.loadProperties(new ClassPathResource("git.properties"));

        var response = rest.getForEntity("/meta/git", Map.class);

        assertThat(response.getStatusCode().value()).isEqualTo(200);
        // Keys are renamed: version comes from git.build.version, commit_branch from git.branch
        // and commit_id from git.commit.id.full, and containsExactlyInAnyOrder also rules out
        // extra keys.
        assertThat(response.getBody()).containsExactlyInAnyOrderEntriesOf(Map.of(
                "version", git.getProperty("git.build.version"),
                "commit_branch", git.getProperty("git.branch"),
                "commit_id", git.getProperty("git.commit.id.full")));
        // Rules out empty values, which the map comparison would accept if both sides were empty.
        assertThat(response.getBody().values()).allSatisfy(value -> assertThat((String) value).isNotEmpty());
    }

    @Test
    void masksPasswordsOnTheConsole(CapturedOutput output) {
        var log = LoggerFactory.getLogger(AutoConfigurationTest.class);
        // Key=value form: only the text after password= is masked, and the user part stays.
        log.info("connecting with user=admin, password=secret1");
        // JSON form with spaces around the colon keeps its spacing and quotes, with only the value
        // replaced.
        log.info("request {\"user\":\"admin\", \"password\" : \"secret2\"}");
        // Only the word password triggers masking, so passwd passes through as written.
        log.info("plain message with passwd=visible");
        // The logged value ends in escaped backslashes, so the quote after them closes it, and the
        // following user field must stay unmasked.
        log.info("share {\"password\":\"C:\\\\dir\\\\\", \"user\":\"admin\"}");

        assertThat(output.getOut()).contains("user=admin, password=***", "\"password\" : \"***\"}",
                "plain message with passwd=visible", "share {\"password\":\"***\", \"user\":\"admin\"}")
                .doesNotContain("secret1", "secret2");
    }
}
