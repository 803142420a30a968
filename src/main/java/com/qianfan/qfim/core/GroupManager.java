package com.qianfan.qfim.core;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Group chat settings of the IM client: the groups whose notifications are muted.
 */
public class GroupManager {
    public static final GroupManager INSTANCE = new GroupManager();

    private final Set<String> muteGroups = new LinkedHashSet<>();

    private GroupManager() {
    }

    public Set<String> getMuteGroups() {
        return muteGroups;
    }
}
