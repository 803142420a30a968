package com.qianfanyun.base.entity.chat;

/**
 * One contact; same shape as the app entity.
 */
public class ContactsDetailEntity extends com.pelmevex.app173583.entity.chat.ContactsDetailEntity {
}
