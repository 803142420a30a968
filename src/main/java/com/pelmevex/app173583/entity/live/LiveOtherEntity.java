package com.pelmevex.app173583.entity.live;

import java.io.Serializable;

public class LiveOtherEntity implements Serializable {
}
