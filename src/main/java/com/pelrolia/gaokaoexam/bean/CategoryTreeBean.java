/*
 * One node of the product category tree (GET category). The exam tab requests the tree but reads
 * none of its fields yet, so the bean carries none.
 */
package com.pelrolia.gaokaoexam.bean;

public class CategoryTreeBean {

}
