/*
 * Concrete string-keyed counter that uses the inherited adder-per-key map unchanged.
 */
package io.arenadata.adcc.common.service.impl;

public class StringCounterServiceImpl extends AbstractCounterServiceImpl<String> {
}
