package com.pelmevex.app173583.entity.infoflowmodule;

/** The recommended-masters module (211): the same title bar and users as the make-friend module. */
public class InfoFlowMasterEntity extends InfoFlowMakeFriendEntity {
}
