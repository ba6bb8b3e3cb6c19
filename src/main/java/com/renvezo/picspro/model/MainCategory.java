/*
 * Declares no fields or methods, so it carries no data.
 */
package com.renvezo.picspro.model;

public class MainCategory {
}
