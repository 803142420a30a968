/*
 * Declares an empty class with no fields or methods.
 */
package com.pelmevex.app173583.entity;

public class PosEntity {
}
