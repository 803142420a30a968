/*
 * Holds one place of a keyword search as a name, address text and a nested point of two doubles,
 * each with a getter and setter; PointEntity is Serializable too, which serializing the outer
 * object needs.
 */
package com.qianfanyun.base.entity;

import java.io.Serializable;

/**
 * One place of a map keyword search.
 */
public class PoisEntity implements Serializable {
    public String name;
    public String addr;
    public PointEntity point;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAddr() {
        return addr;
    }

    public void setAddr(String addr) {
        this.addr = addr;
    }

    public PointEntity getPoint() {
        return point;
    }

    public void setPoint(PointEntity point) {
        this.point = point;
    }

    /**
     * X and y are plain doubles that default to 0.0, so an unset point cannot be told apart from a
     * real point at 0,0; which of the two is latitude is not fixed here.
     */
    public static class PointEntity implements Serializable {
        public double x;
        public double y;

        public double getX() {
            return x;
        }

        public void setX(double x) {
            this.x = x;
        }

        public double getY() {
            return y;
        }

        public void setY(double y) {
            this.y = y;
        }
    }
}
