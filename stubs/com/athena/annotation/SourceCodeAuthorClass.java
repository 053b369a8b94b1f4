/* Stand-in for the outside framework's authorship annotation, which can't be had. */
package com.athena.annotation;

public @interface SourceCodeAuthorClass {
	String createdBy();

	String updatedBy();

	String versionNumber();

	String comments();

	Complexity complexity();
}
