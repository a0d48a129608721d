/*
 * Exposes build and git metadata as a JSON map at GET /meta/git, read from git properties.
 */
package io.arenadata.common.metainfo;

import java.util.Map;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.http.HttpStatus;
import org.springframework.http.MediaType;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseStatus;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping(value = "/meta", produces = MediaType.APPLICATION_JSON_VALUE)
public class GitInfoController {

    /**
     * Each value defaults to an empty string when its property is absent, which Map.of needs
     * because it rejects null values.
     */
    @Value("${git.build.version:}")
    private String version;

    @Value("${git.branch:}")
    private String branch;

    @Value("${git.commit.id.full:}")
    private String commitId;

    @GetMapping("/git")
    @ResponseStatus(HttpStatus.OK)
    public Map<String, String> getGitInfo() {
        // The response keys are fixed names and differ from the property names.
        return Map.of("version", version,
                "commit_branch", branch,
                "commit_id", commitId);
    }

}
