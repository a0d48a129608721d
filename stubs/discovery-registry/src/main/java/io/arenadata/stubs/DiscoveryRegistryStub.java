package io.arenadata.stubs;

import com.google.protobuf.util.JsonFormat;

import io.arenadata.discovery.RegistryApplicationModel.Applications;
import io.arenadata.discovery.RegistryApplicationModel.ApplicationsRequest;
import io.arenadata.discovery.RegistryApplicationServiceGrpc.RegistryApplicationServiceImplBase;
import io.grpc.Server;
import io.grpc.ServerBuilder;
import io.grpc.stub.StreamObserver;

import java.nio.file.Files;
import java.nio.file.Path;

/**
 * STAND-IN of the discovery registry, a server of the services' own family that this repository
 * does not hold. It answers RegistryApplicationService.GetApplications from a JSON file that holds
 * an Applications message in protobuf's JSON form: the applications whose name is among the
 * request's app_names, or all of them when the request names none.
 *
 * <p>Arguments: the port to listen on and the JSON file.
 */
public class DiscoveryRegistryStub extends RegistryApplicationServiceImplBase {

    private final Applications applications;

    public DiscoveryRegistryStub(Applications applications) {
        this.applications = applications;
    }

    @Override
    public void getApplications(ApplicationsRequest request, StreamObserver<Applications> observer) {
        var names = request.getAppNamesList();
        observer.onNext(Applications.newBuilder()
                .addAllApplications(applications.getApplicationsList().stream()
                        .filter(application -> names.isEmpty() || names.contains(application.getName()))
                        .toList())
                .build());
        observer.onCompleted();
    }

    public static void main(String[] args) throws Exception {
        if (args.length != 2) {
            System.err.println("usage: DiscoveryRegistryStub <port> <applications.json>");
            System.exit(2);
        }
        var builder = Applications.newBuilder();
        JsonFormat.parser().merge(Files.readString(Path.of(args[1])), builder);

        Server server = ServerBuilder.forPort(Integer.parseInt(args[0]))
                .addService(new DiscoveryRegistryStub(builder.build()))
                .build()
                .start();
        System.out.println("Discovery registry stand-in on port " + server.getPort() + ", serving " + args[1]);
        Runtime.getRuntime().addShutdownHook(new Thread(server::shutdownNow));
        server.awaitTermination();
    }
}
