package com.pelmevex.app173583.entity;

import java.io.Serializable;

public class ZhiBuResponseEntity implements Serializable {
}
