// Stand-in for the MascotCapsule Micro3D v3 engine, a phone 3D renderer that no registry serves.
// It draws nothing and reads no model or texture file; it holds only what DartsCanvas calls.
package com.mascotcapsule.micro3d.v3;

public class Figure {
    public Figure(String name) {
    }

    public void setTexture(Texture texture) {
    }

    public void setPosture(ActionTable action, int actionNo, int frame) {
    }
}
