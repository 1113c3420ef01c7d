// Stand-in for the MascotCapsule Micro3D v3 engine, a phone 3D renderer that no registry serves.
// It draws nothing and reads no model or texture file; it holds only what DartsCanvas calls.
package com.mascotcapsule.micro3d.v3;

public class AffineTrans {
    public int m03;
    public int m13;
    public int m23;

    /**
     * Every method leaves the matrix as it is, so m03, m13 and m23 keep what the caller set,
     * unlike the engine, which computes them.
     */
    public void setIdentity() {
    }

    public void rotationX(int angle) {
    }

    public void rotationY(int angle) {
    }

    public void rotationZ(int angle) {
    }

    public void mul(AffineTrans right) {
    }

    public void mul(AffineTrans left, AffineTrans right) {
    }

    public void lookAt(Vector3D position, Vector3D look, Vector3D up) {
    }
}
