/*
 * Holds the custom permission name as a constant so code can refer to it by field.
 */
package com.project.rico;

public final class Manifest {
	public static final class permission {
		public static final String C2D_MESSAGE="com.project.rico.permission.C2D_MESSAGE";
	}
}
