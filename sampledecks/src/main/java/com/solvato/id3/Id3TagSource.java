/*
 * Common type for tag readers that also carries the DefaultValues constants.
 */
package com.solvato.id3;

public interface Id3TagSource extends DefaultValues {
}
