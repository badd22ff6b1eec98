/*
 * Empty marker interface with no constants or methods.
 */
package com.bralarix.xiguanjun.constant;

public interface Event {

}
