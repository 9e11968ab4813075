/*
 * Declares no fields or methods, so an instance carries no data at all.
 */
package com.pelrolia.gaokaoexam.bean;

public class EmptyData {
}
