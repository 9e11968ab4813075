/*
 * One line of a pre-order request: the cart row it comes from.
 */
package com.pelrolia.gaokaoexam.ui.print.cart;

import java.io.Serializable;

public class ProductsOrderListDTO implements Serializable {

    private Integer shoppingCartId;

}
