/*
 * A serializable pair of public, mutable int values x_ and y_, both set by the constructor.
 */
package com.ralsanex.chart.v2_0.graphics;

import java.io.Serializable;

class XY implements Serializable {
    public int x_;
    public int y_;

    public XY(int x, int y) {
	x_ = x;
	y_ = y;
    }
}
