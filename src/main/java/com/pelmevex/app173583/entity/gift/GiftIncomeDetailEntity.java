/*
 * Serializable type with no fields or methods, so its instances carry no data.
 */
package com.pelmevex.app173583.entity.gift;

import java.io.Serializable;

public class GiftIncomeDetailEntity implements Serializable {
}
