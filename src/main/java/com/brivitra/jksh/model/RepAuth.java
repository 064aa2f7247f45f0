/*
 * Request body with a single public password field, filled directly without accessors.
 */
package com.brivitra.jksh.model;

public class RepAuth {
    public String password;
}
