// Stand-in for the MascotCapsule Micro3D v3 engine, a phone 3D renderer that no registry serves.
// It draws nothing and reads no model or texture file; it holds only what DartsCanvas calls.
package com.mascotcapsule.micro3d.v3;

import javax.microedition.lcdui.Graphics;

public class Graphics3D {
    public void bind(Graphics graphics) {
    }

    public void drawFigure(Figure figure, int x, int y, FigureLayout layout, Effect3D effect) {
    }

    public void release(Graphics graphics) {
    }
}
