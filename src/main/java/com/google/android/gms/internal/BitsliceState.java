/*
 * Holds a large flat set of package-private int fields and nothing else, with no constructor and
 * no methods. Each field starts at zero, as Java gives every int field, and keeps the last value
 * written until code in the same package overwrites it. Callers that share one instance therefore
 * share all of these values.
 */
package com.google.android.gms.internal;

/** The int words that BitsliceRound and BlockMixer read and write in place. */
final class BitsliceState {
    /**
     * Fields are declared twelve to a line in string order of their names, so t10 and t100 come
     * right after t1; find a field by searching for its name, not by counting.
     */
    int t0, t1, t10, t100, t101, t102, t103, t104, t105, t106, t107, t108;
    int t11, t110, t111, t112, t113, t114, t115, t116, t117, t118, t119, t120;
    int t121, t122, t123, t124, t125, t126, t127, t128, t129, t13, t130, t131;
    int t132, t133, t134, t135, t136, t137, t138, t139, t14, t140, t141, t142;
    int t143, t144, t145, t146, t147, t149, t15, t150, t151, t152, t153, t154;
    int t155, t157, t158, t159, t16, t160, t161, t162, t163, t164, t17, t18;
    int t19, t2, t20, t21, t22, t23, t24, t25, t26, t27, t28, t29;
    int t3, t31, t32, t33, t34, t35, t36, t37, t38, t39, t4, t40;
    int t41, t42, t44, t45, t47, t48, t49, t5, t50, t52, t53, t54;
    int t56, t57, t58, t59, t6, t60, t61, t62, t63, t64, t65, t66;
    int t67, t68, t69, t7, t70, t71, t72, t73, t74, t75, t76, t77;
    int t78, t79, t8, t80, t81, t82, t84, t85, t86, t87, t88, t89;
    /**
     * The t names end here and the x names begin, sorted the same way, so x10 and x100 follow x1
     * on the next line.
     */
    int t9, t91, t92, t93, t94, t95, t96, t97, t98, t99, x0, x1;
    int x10, x100, x101, x102, x103, x104, x105, x106, x107, x108, x109, x11;
    int x110, x111, x112, x113, x114, x115, x116, x118, x119, x12, x120, x121;
    int x122, x123, x124, x125, x126, x127, x128, x129, x13, x130, x131, x132;
    int x133, x134, x135, x136, x137, x138, x139, x14, x140, x141, x142, x143;
    int x144, x145, x146, x147, x148, x149, x15, x150, x151, x152, x153, x154;
    int x155, x156, x157, x158, x159, x16, x161, x162, x163, x164, x165, x166;
    int x168, x169, x17, x170, x171, x172, x173, x175, x176, x177, x179, x18;
    int x180, x181, x182, x183, x184, x185, x186, x187, x188, x189, x19, x190;
    int x191, x192, x193, x194, x2, x20, x21, x22, x23, x24, x25, x26;
    int x27, x28, x29, x3, x30, x31, x32, x33, x34, x35, x36, x37;
    int x38, x39, x4, x40, x41, x42, x43, x44, x45, x46, x47, x48;
    int x49, x50, x51, x52, x54, x55, x56, x57, x58, x59, x6, x60;
    int x61, x62, x63, x64, x65, x66, x67, x68, x69, x7, x70, x71;
    int x72, x73, x74, x75, x76, x77, x78, x79, x8, x80, x81, x83;
    int x84, x85, x86, x87, x88, x89, x9, x90, x91, x92, x93, x94;
    int x95, x96, x97, x98, x99;
}
