/*
 * Binds the server.grpc settings: the address type and, for each component, the registry
 * application name that the providers look up. A component whose section is absent stays null.
 */
package io.arenadata.grpc.components;

import lombok.Data;
import org.springframework.boot.context.properties.ConfigurationProperties;

@Data
@ConfigurationProperties("server.grpc")
public class ComponentsProperties {
  /**
   * "hostname" or "ip-address": which part of an instance a target is built from.
   */
  private String addressType;
  private ComponentProperties adbm;
  private ComponentProperties backend;
  private ComponentProperties ui;
  private ComponentProperties agent;
  private ComponentProperties scheduler;

  /**
   * The application name that a provider asks the discovery registry for.
   */
  @Data
  public static class ComponentProperties {
    private String name;
  }
}
