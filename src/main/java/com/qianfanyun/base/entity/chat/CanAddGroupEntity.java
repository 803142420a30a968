package com.qianfanyun.base.entity.chat;

/**
 * Whether the user can join a group; same shape as the app entity.
 */
public class CanAddGroupEntity extends com.pelmevex.app173583.entity.chat.CanAddGroupEntity {
}
