/*
 * Serializable type that declares no fields or methods of its own.
 */
package com.pelmevex.app173583.entity.chat.service;

import java.io.Serializable;

public class ServiceMenuEntity implements Serializable {
}
