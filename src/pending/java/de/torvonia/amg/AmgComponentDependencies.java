package de.torvonia.amg;

import dagger.hilt.internal.componenttreedeps.ComponentTreeDeps;

import app.injection.a0_2;
import app.injection.a1_2;
import app.injection.a2_2;
import app.injection.a3_2;
import app.injection.a4_2;
import app.injection.b0_2;
import app.injection.b1_2;
import app.injection.b2_2;
import app.injection.b3_2;
import app.injection.b4_2;
import app.injection.c0_2;
import app.injection.c1_2;
import app.injection.c2_2;
import app.injection.c3_2;
import app.injection.c4_2;
import app.injection.d0_2;
import app.injection.d1_2;
import app.injection.d2_2;
import app.injection.d3_2;
import app.injection.d4_2;
import app.injection.e0_2;
import app.injection.e1_2;
import app.injection.e2_2;
import app.injection.e3_2;
import app.injection.e4_2;
import app.injection.f0_2;
import app.injection.f1_2;
import app.injection.f2_2;
import app.injection.f3_2;
import app.injection.f4_2;
import app.injection.g0_2;
import app.injection.g1_2;
import app.injection.g2_2;
import app.injection.g3_2;
import app.injection.g4_2;
import app.injection.h0_2;
import app.injection.h1_2;
import app.injection.h2_2;
import app.injection.h3_2;
import app.injection.h4_2;
import app.injection.i0_2;
import app.injection.i1_2;
import app.injection.i2_2;
import app.injection.i3_2;
import app.injection.i4_2;
import app.injection.j0_2;
import app.injection.j1_2;
import app.injection.j2_2;
import app.injection.j3_2;
import app.injection.j4_2;
import app.injection.k0_2;
import app.injection.k1_2;
import app.injection.k2_2;
import app.injection.k3_2;
import app.injection.k4_2;
import app.injection.l0_2;
import app.injection.l1_2;
import app.injection.l2_2;
import app.injection.l3_2;
import app.injection.l4_2;
import app.injection.m0_2;
import app.injection.m1_2;
import app.injection.m2_2;
import app.injection.m3_2;
import app.injection.m4_2;
import app.injection.n0_2;
import app.injection.n1_2;
import app.injection.n2_2;
import app.injection.n3_2;
import app.injection.n4_2;
import app.injection.o0_2;
import app.injection.o1_2;
import app.injection.o2_2;
import app.injection.o3_2;
import app.injection.o4_2;
import app.injection.p0_2;
import app.injection.p1_2;
import app.injection.p2_2;
import app.injection.p3_2;
import app.injection.p4_2;
import app.injection.q0_2;
import app.injection.q1_2;
import app.injection.q2_2;
import app.injection.q3_2;
import app.injection.q4_2;
import app.injection.r0_2;
import app.injection.r1_2;
import app.injection.r2_2;
import app.injection.r3_2;
import app.injection.r4_2;
import app.injection.s0_2;
import app.injection.s1_2;
import app.injection.s2_2;
import app.injection.s3_2;
import app.injection.s4_2;
import app.injection.t0_2;
import app.injection.t1_2;
import app.injection.t2_2;
import app.injection.t3_2;
import app.injection.t4_2;
import app.injection.u0_2;
import app.injection.u1_2;
import app.injection.u2_2;
import app.injection.u3_2;
import app.injection.u4_2;
import app.injection.v0_2;
import app.injection.v1_2;
import app.injection.v2_2;
import app.injection.v3_2;
import app.injection.w0_2;
import app.injection.w1_2;
import app.injection.w2_2;
import app.injection.w3_2;
import app.injection.x0_2;
import app.injection.x1_2;
import app.injection.x2_2;
import app.injection.x3_2;
import app.injection.y0_2;
import app.injection.y1_2;
import app.injection.y2_2;
import app.injection.y3_2;
import app.injection.y_2;
import app.injection.z0_2;
import app.injection.z1_2;
import app.injection.z2_2;
import app.injection.z3_2;

/** Lists the dependencies of the application's component tree. */
@ComponentTreeDeps(aggregatedDeps = {wc.a_2.class, wc.b_2.class, wc.c_2.class, wc.d_2.class, wc.e_2.class, wc.f_2.class, wc.g_2.class,
        wc.h_2.class, wc.i_2.class, wc.j_2.class, wc.k_2.class, wc.l_2.class, wc.m_2.class, wc.n_2.class, wc.o_2.class,
        wc.p_2.class, wc.q_2.class, wc.r_2.class, wc.s_2.class, wc.t_2.class, wc.u_2.class, wc.v_2.class, wc.w_2.class,
        wc.x_2.class, y_2.class, wc.z_2.class, a0_2.class, b0_2.class, c0_2.class, d0_2.class, e0_2.class, f0_2.class,
        g0_2.class, h0_2.class, i0_2.class, j0_2.class, k0_2.class, l0_2.class, m0_2.class, n0_2.class, o0_2.class,
        p0_2.class, q0_2.class, r0_2.class, s0_2.class, t0_2.class, u0_2.class, v0_2.class, w0_2.class, x0_2.class,
        y0_2.class, z0_2.class, a1_2.class, b1_2.class, c1_2.class, d1_2.class, e1_2.class, f1_2.class, h1_2.class,
        g1_2.class, i1_2.class, j1_2.class, k1_2.class, l1_2.class, m1_2.class, n1_2.class, o1_2.class, p1_2.class,
        q1_2.class, r1_2.class, s1_2.class, t1_2.class, u1_2.class, v1_2.class, w1_2.class, x1_2.class, y1_2.class,
        z1_2.class, a2_2.class, b2_2.class, c2_2.class, d2_2.class, e2_2.class, f2_2.class, g2_2.class, h2_2.class,
        i2_2.class, j2_2.class, k2_2.class, l2_2.class, m2_2.class, n2_2.class, o2_2.class, p2_2.class, q2_2.class,
        r2_2.class, s2_2.class, t2_2.class, u2_2.class, v2_2.class, w2_2.class, x2_2.class, y2_2.class, z2_2.class,
        a3_2.class, b3_2.class, c3_2.class, d3_2.class, e3_2.class, f3_2.class, g3_2.class, h3_2.class, i3_2.class,
        j3_2.class, k3_2.class, l3_2.class, m3_2.class, n3_2.class, o3_2.class, p3_2.class, q3_2.class, r3_2.class,
        s3_2.class, t3_2.class, u3_2.class, v3_2.class, w3_2.class, x3_2.class, y3_2.class, z3_2.class, a4_2.class,
        b4_2.class, c4_2.class, d4_2.class, e4_2.class, f4_2.class, g4_2.class, h4_2.class, i4_2.class, j4_2.class,
        k4_2.class, l4_2.class, m4_2.class, n4_2.class, o4_2.class, p4_2.class, q4_2.class, r4_2.class, s4_2.class,
        t4_2.class, u4_2.class}, defineComponentDeps = {n7.a_2.class, n7.b_2.class, n7.c_2.class, n7.d_2.class,
        n7.e_2.class, n7.f_2.class, n7.g_2.class, n7.h_2.class, n7.i_2.class, n7.j_2.class, n7.k_2.class, n7.l_2.class,
        n7.m_2.class, n7.n_2.class, n7.o_2.class}, rootDeps = e7.a_2.class)
public final class AmgComponentDependencies {}
