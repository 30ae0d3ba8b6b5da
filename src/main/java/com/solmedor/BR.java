/*
 * Declares BR, an empty public class with no fields or methods.
 */
package com.solmedor;

public class BR {
}
