// Stand-in for YACL's @SerialEntry.
package dev.isxander.yacl3.config.v2.api;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Declares no elements, whereas YACL's version takes a serial name and a comment.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface SerialEntry {}
