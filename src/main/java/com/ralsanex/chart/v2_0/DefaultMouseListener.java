package com.ralsanex.chart.v2_0;

import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.io.Serializable;

/**
 * Lets the user turn a chart in the 3D view by dragging it: the horizontal distance of a drag
 * adds to the rotation and the vertical distance to the tilt, one degree a pixel.
 */
class DefaultMouseListener implements MouseListener, Serializable {
  Chart chart_;
  int pressX_;
  int pressY_;

  public DefaultMouseListener(Chart chart) {
    chart_ = chart;
  }

  public void mousePressed(MouseEvent e) {
    // Only the press point is kept. A drag is measured from press to release, and moves in between
    // are not followed.
    pressX_ = e.getX();
    pressY_ = e.getY();
  }

  public void mouseReleased(MouseEvent e) {
    int dx = e.getX() - pressX_;
    int dy = e.getY() - pressY_;
    // Drags are ignored outside the 3D view. A press and release at the same pixel is a click and
    // leaves the view unchanged.
    if ((chart_.getViewMode() != Chart.VIEW3D) || (dx == 0 && dy == 0))
      return;
    // For example, a drag 30 pixels right and 10 down adds 30 to the rotation and 10 to the tilt.
    // The view distance stays as it was.
    chart_.setView(chart_.getRotation() + dx, chart_.getTilt() + dy,
                   chart_.getViewDistance());
    chart_.repaint();
  }

  public void mouseClicked(MouseEvent e) {}
  public void mouseEntered(MouseEvent e) {}
  public void mouseExited(MouseEvent e) {}
}
