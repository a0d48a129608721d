/*
 * Defines three constants, LOCAL, AD and SYSTEM, for classifying authenticated users.
 */
package io.arenadata.adcc.common.enums.user;

public enum AuthenticationUserType {
	LOCAL,
	AD,
	SYSTEM
}
