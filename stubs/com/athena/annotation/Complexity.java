/* Stand-in for the outside framework's annotation package, which can't be had. */
package com.athena.annotation;

public enum Complexity {
	LOW, MEDIUM
}
