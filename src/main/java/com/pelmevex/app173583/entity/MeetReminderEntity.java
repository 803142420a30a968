package com.pelmevex.app173583.entity;

import java.io.Serializable;

/** Whether the viewer is told when the user comes online (1) or not (0). */
public class MeetReminderEntity implements Serializable {
    public int status;
}
