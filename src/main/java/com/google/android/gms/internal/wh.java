/*
 * Runs one long, fixed boolean network over the fields of a single sm object that is handed in at
 * construction and kept by reference. Each call to a reads dozens of those fields, combines them
 * with AND, AND-NOT, OR and XOR, and writes the results back into the same object, so that object
 * is both the input and the output. Many fields are read as inputs first and then reused as
 * scratch, so the order of the statements is part of the meaning: moving a line changes which
 * value a later line sees. Several fields are updated by XOR with their own earlier value, so a
 * second call does not return the state to where it started.
 */
package com.google.android.gms.internal;

/**
 * Holds no data of its own apart from the reference to the state object, so every effect of a call
 * shows up only as changed fields on that object.
 */
final class wh implements sp
{
    /**
     * Assigned only in the constructor. Any other code holding the same object sees every write
     * made by a, because the fields are changed in place and nothing is copied.
     */
    private sm a;

    /**
     * Stores the given reference as is. A null argument is accepted here but makes the first field
     * read in a throw a NullPointerException.
     */
    wh(sm state)
    {
        a = state;
    }

    /**
     * Returns nothing and reports its result only through the fields it overwrites. A second call
     * does not repeat the first: fields such as T, R, j, D and E are XORed with their own earlier
     * values, so each pass starts from a different state.
     */
    @Override
    public final void a(byte[] input, byte[] output)
    {
        // Fixed sequence of AND/OR/XOR steps applied in place to the shared
        // bitsliced state; the byte array arguments are not read or written here.
        sm s = a;

        // x & ~y keeps the bits of x where y is 0. For example, with ap = 1100 and I = 1010 the
        // result is 0100. XOR with bJ = 0011 then gives 0111.
        s.ap = s.ap & ~s.I;
        s.ap = s.bJ ^ s.ap;

        // This is the only place bb is read before it is replaced at the end of the pass, so this
        // line must keep its early position.
        s.ap = s.bb | s.ap;
        s.ap = s.ar ^ s.ap;

        // T takes am ^ T and so keeps its old value mixed in. This is the first of the fields that
        // accumulate across calls instead of being overwritten outright.
        s.am = s.ap ^ s.am;
        s.T  = s.am ^ s.T;

        s.bk = s.c  | s.bk;
        s.bk = s.aQ ^ s.bk;

        s.bk = s.bk | s.I;
        s.bk = s.bW ^ s.bk;

        s.aS = s.bk ^ s.aS;
        s.aS = s.k & s.aS;

        s.aS = s.bL ^ s.aS;
        s.R  = s.aS ^ s.R;

        s.aA = s.bm ^ s.aA;
        s.E  = s.aA ^ s.E;

        s.aA = s.E & s.a;
        s.bm = s.ak & ~s.aA;

        s.aS = s.ak & s.aA;
        s.bL = s.ak & s.aA;

        s.bL = s.ac & ~s.bL;
        s.bk = s.ac & s.aA;

        s.bW = s.a & ~s.aA;
        s.aQ = s.ak & ~s.bW;

        s.am = s.ak & ~s.bW;
        s.am = s.E ^ s.am;

        s.ap = s.ak & ~s.bW;
        s.ap = s.aA ^ s.ap;

        s.ap = s.ap | s.ac;
        s.bW = s.ak & ~s.bW;

        s.ar = s.E  | s.ce;
        s.ar = s.ch ^ s.ar;

        s.ar = s.ar ^ s.M;
        s.bJ = s.be & ~s.E;

        s.bJ = s.bJ & s.M;
        s.bJ = s.ch ^ s.bJ;

        s.bJ = s.bJ & ~s.g;
        s.bJ = s.ar ^ s.bJ;

        s.ar = s.ce & ~s.E;
        s.ar = s.ah ^ s.ar;

        s.ar = s.ar & s.M;
        s.aT = s.E  | s.a;

        s.aJ = s.ak & ~s.aT;
        s.aJ = s.aT ^ s.aJ;

        s.aJ = s.ac & ~s.aJ;
        s.bh = s.ak & s.aT;

        s.bh = s.E ^ s.bh;
        s.bk = s.bh ^ s.bk;

        s.bk = s.M | s.bk;
        s.bh = s.ac & s.bh;

        s.cg = s.aT | s.ac;
        s.bm = s.aT ^ s.bm;

        s.aT = s.bm ^ s.ac;
        s.s  = s.E & ~s.a;

        s.bW = s.s ^ s.bW;
        s.bW = s.bW & ~s.ac;

        s.bW = s.bX ^ s.bW;
        s.bA = s.s ^ s.ak;

        s.bh = s.bA ^ s.bh;
        s.bA = s.s & ~s.ac;

        s.bA = s.bm ^ s.bA;
        s.bA = s.M | s.bA;

        s.aS = s.s ^ s.aS;
        s.bm = s.ak & s.s;

        s.bm = s.aA ^ s.bm;
        s.bm = s.ac & ~s.bm;

        s.bm = s.aS ^ s.bm;
        s.bm = s.bm & ~s.M;

        s.bm = s.aT ^ s.bm;
        s.s  = s.ak & s.s;

        s.aT = s.E ^ s.a;
        s.s  = s.aT ^ s.s;

        s.ap = s.s ^ s.ap;
        s.ap = s.ap & ~s.M;

        s.aS = s.ak & s.aT;
        s.aS = s.aA ^ s.aS;

        s.aV = s.ak & ~s.aT;
        s.aV = s.aA ^ s.aV;

        // The two steps reduce to ai & E. For ai = 1 and E = 0: 1 & ~0 = 1, then 1 ^ 1 = 0. For ai
        // = 1 and E = 1: 1 & 0 = 0, then 1 ^ 0 = 1. For ai = 0 both steps give 0.
        s.aA = s.ai & ~s.E;
        s.aA = s.ai ^ s.aA;

        s.aA = s.aA & s.M;
        s.aA = s.E ^ s.aA;

        // Bits where g is 1 are cleared before the XOR with E. Where g = 1 the result is simply E,
        // and where g = 0 it is the masked value XOR E.
        s.aA = s.aA & ~s.g;
        s.aA = s.E ^ s.aA;

        s.aA = s.o & ~s.aA;
        s.bR = s.a & ~s.E;

        s.bO = s.ak & s.bR;
        s.ao = s.ac & ~s.bO;

        s.ao = s.am ^ s.ao;
        s.ao = s.M | s.ao;

        s.ao = s.bh ^ s.ao;
        s.bO = s.ac & s.bO;

        s.bO = s.aV ^ s.bO;
        s.aV = s.ak & s.bR;

        s.aV = s.aT ^ s.aV;
        s.bL = s.aV ^ s.bL;

        s.bL = s.M | s.bL;
        s.aV = s.ak & s.bR;

        s.aV = s.bR ^ s.aV;
        s.aV = s.ac & s.aV;

        s.aV = s.s ^ s.aV;
        s.bA = s.aV ^ s.bA;

        s.bA = s.U & s.bA;
        s.bA = s.ao ^ s.bA;

        s.br = s.bA ^ s.br;
        s.cf = s.br | s.cf;

        s.ay = s.ay & ~s.br;
        s.bA = s.br | s.cb;

        s.ao = s.ac & s.bR;
        s.ao = s.bX ^ s.ao;

        s.ao = s.ao & ~s.M;
        s.ao = s.bO ^ s.ao;

        s.ao = s.U & ~s.ao;
        s.ao = s.bm ^ s.ao;

        // j is updated in place from ao, and the lines that follow read the new j: bE & j, bE ^ j
        // and bE | j. So j must be finished at this point.
        s.j  = s.ao ^ s.j;
        s.ao = s.j & s.bE;

        s.bm = s.ao & ~s.bl;
        s.bO = s.ao & ~s.bl;

        s.bH = s.ao ^ s.bH;
        s.ao = s.j & ~s.bE;

        s.bX = s.ao & ~s.bl;
        s.bX = s.ao ^ s.bX;

        s.aV = s.ao ^ s.bl;
        s.s  = s.aL & ~s.aV;

        s.aT = s.aL & s.aV;
        s.aT = s.bH ^ s.aT;

        s.ao = s.ao & s.aL;
        s.ao = s.bX ^ s.ao;

        s.bX = s.bE ^ s.j;
        s.bH = s.bX & ~s.aL;

        s.bV = s.bX ^ s.bV;
        s.bh = s.aL & s.bV;

        s.am = s.aL & ~s.bV;
        s.am = s.j ^ s.am;

        // bu = aw & ~j with aw = bE | j works out to bE & ~j. For example, bE = 1 and j = 0 give
        // 1, and any bit with j = 1 gives 0.
        s.aw = s.bE | s.j;
        s.bu = s.aw & ~s.j;

        s.bN = s.aL | s.bu;
        s.bN = s.aV ^ s.bN;

        s.ci = s.bu ^ s.ci;
        s.bu = s.ci & s.aL;

        s.bu = s.j ^ s.bu;
        s.ci = s.ci & s.aL;

        s.bm = s.aw ^ s.bm;
        s.ci = s.bm ^ s.ci;

        s.aI = s.aw ^ s.aI;
        s.aI = s.aI & ~s.aL;

        s.bm = s.j & ~s.bl;
        s.bm = s.bE ^ s.bm;

        s.bm = s.bm & ~s.aL;
        s.bm = s.bV ^ s.bm;

        s.bV = s.bE & ~s.j;
        s.bO = s.bV ^ s.bO;

        s.s  = s.bO ^ s.s;
        s.bO = s.bV & ~s.bl;

        s.bO = s.aw ^ s.bO;
        s.bh = s.bO ^ s.bh;

        s.bH = s.bO ^ s.bH;
        s.bV = s.bV & ~s.bl;

        s.bV = s.j ^ s.bV;
        s.cc = s.bV ^ s.cc;

        s.bV = s.j ^ s.bl;
        s.bV = s.aL | s.bV;

        s.bV = s.bX ^ s.bV;
        s.aQ = s.bR ^ s.aQ;

        s.aQ = s.ac & s.aQ;
        s.aQ = s.aS ^ s.aQ;

        s.ap = s.aQ ^ s.ap;
        s.aQ = s.bw ^ s.E;

        s.aQ = s.aQ & ~s.M;
        s.aQ = s.bw ^ s.aQ;

        s.aQ = s.g | s.aQ;
        s.bw = s.ai & ~s.E;

        s.an = s.bw ^ s.an;
        s.an = s.g | s.an;

        s.aS = s.bw & s.M;
        s.aS = s.ch ^ s.aS;

        s.aS = s.g | s.aS;
        s.aS = s.bw ^ s.aS;

        s.aS = s.o & s.aS;
        s.aS = s.bJ ^ s.aS;

        s.aS = s.aS ^ s.H;
        s.ci = s.ci & ~s.aS;

        s.ci = s.bH ^ s.ci;
        s.bH = s.aS & ~s.P;

        s.bJ = s.af & s.bH;
        s.bH = s.bH ^ s.af;

        s.n  = s.bH ^ s.n;
        s.cc = s.cc | s.aS;

        s.bH = s.P | s.aS;
        s.bw = s.af & ~s.bH;

        s.bw = s.aS ^ s.bw;
        s.bw = s.bw & s.d;

        s.ch = s.af & s.bH;
        s.bR = s.af & ~s.bH;

        s.bX = s.d & ~s.bR;
        s.bX = s.by ^ s.bX;

        s.by = s.bH & ~s.aS;
        s.bO = s.bH ^ s.af;

        s.aw = s.d | s.bO;
        s.bB = s.bH ^ s.bB;

        s.bw = s.bB ^ s.bw;
        s.bB = s.aS & s.P;

        s.aV = s.d | s.bB;
        s.aW = s.bB ^ s.af;

        s.aW = s.aW ^ s.d;
        s.bI = s.aS & ~s.bB;

        s.bJ = s.bI ^ s.bJ;
        s.au = s.bI ^ s.au;

        s.au = s.d | s.au;
        s.au = s.af ^ s.au;

        s.bU = s.bI ^ s.bU;
        s.bI = s.d & ~s.bU;

        s.bc = s.P ^ s.aS;
        s.ch = s.bc ^ s.ch;

        s.ch = s.d | s.ch;
        s.bZ = s.af & s.bc;

        s.bZ = s.bB ^ s.bZ;
        s.bZ = s.bZ & ~s.d;

        s.bZ = s.bU ^ s.bZ;
        s.bU = s.af & s.bc;

        s.bU = s.by ^ s.bU;
        s.bU = s.d & ~s.bU;

        s.bc = s.af & ~s.bc;
        s.bc = s.bH ^ s.bc;

        s.bc = s.d | s.bc;
        s.bc = s.bR ^ s.bc;

        s.aB = s.aS ^ s.aB;
        s.ch = s.aB ^ s.ch;

        s.bx = s.aB ^ s.bx;
        s.bu = s.aS | s.bu;

        s.bu = s.ao ^ s.bu;
        s.ao = s.d & ~s.aS;

        s.ao = s.bJ ^ s.ao;
        s.s  = s.s & ~s.aS;

        s.s  = s.aT ^ s.s;
        s.am = s.am & ~s.aS;

        s.am = s.bV ^ s.am;
        s.bV = s.af & ~s.aS;

        s.bV = s.aS ^ s.bV;
        s.bU = s.bV ^ s.bU;

        s.bV = s.d | s.bV;
        s.bh = s.bh & ~s.aS;

        s.bh = s.bm ^ s.bh;
        s.aI = s.aS | s.aI;

        s.aI = s.bN ^ s.aI;
        s.bN = s.ax & ~s.E;

        s.bN = s.ah ^ s.bN;
        s.ah = s.bN & s.M;

        s.at = s.bN ^ s.at;
        s.bN = s.be & ~s.E;

        s.bN = s.ce ^ s.bN;
        s.ah = s.bN ^ s.ah;

        s.ah = s.g | s.ah;
        s.ax = s.ax & ~s.E;

        s.ax = s.be ^ s.ax;
        s.ax = s.ax & s.M;

        s.ce = s.E ^ s.ak;
        s.cg = s.ce ^ s.cg;

        s.bL = s.cg ^ s.bL;
        s.aJ = s.ce ^ s.aJ;

        s.bk = s.aJ ^ s.bk;
        s.bk = s.U & ~s.bk;

        s.bk = s.ap ^ s.bk;
        s.l  = s.bk ^ s.l;

        s.bk = s.E | s.ai;
        s.bk = s.aO ^ s.bk;

        s.ar = s.bk ^ s.ar;
        s.ax = s.bk ^ s.ax;

        s.ah = s.ax ^ s.ah;
        s.ax = s.E | s.ai;

        s.ax = s.w ^ s.ax;
        s.ax = s.ax & ~s.M;

        s.ax = s.g | s.ax;
        s.ax = s.ar ^ s.ax;

        s.ax = s.o & ~s.ax;
        s.ar = s.E | s.be;

        s.ar = s.M & s.ar;
        s.ar = s.bN ^ s.ar;

        s.aQ = s.ar ^ s.aQ;
        s.aA = s.aQ ^ s.aA;

        s.D  = s.aA ^ s.D;
        s.aA = s.T ^ s.D;

        s.aR = s.D | s.aR;
        s.aR = s.av ^ s.aR;

        s.av = s.aR & ~s.br;
        s.aR = s.br & ~s.aR;

        s.bj = s.bj & ~s.D;
        s.bj = s.bg ^ s.bj;

        s.av = s.bj ^ s.av;
        s.I  = s.av ^ s.I;

        s.aR = s.bj ^ s.aR;
        s.bT = s.aR ^ s.bT;

        s.bP = s.bP & ~s.D;
        s.bP = s.aH ^ s.bP;

        s.aH = s.bP & ~s.br;
        s.bP = s.br & ~s.bP;

        s.aR = s.T & ~s.D;
        s.bj = s.aR & ~s.L;

        s.av = s.aR & ~s.L;
        s.bg = s.T & s.D;

        s.aQ = s.D & ~s.bg;
        s.ar = s.L | s.aQ;

        // The two steps reduce to T & ~D. With D = 0 and T = 1 the result is 1, and with D = 1 the
        // AND-NOT always clears the bit.
        s.bN = s.D | s.T;
        s.bN = s.bN & ~s.D;

        s.bd = s.D | s.bd;
        s.bd = s.bq ^ s.bd;

        s.aH = s.bd ^ s.aH;
        s.ak = s.aH ^ s.ak;

        s.bP = s.bd ^ s.bP;
        s.aa = s.bP ^ s.aa;

        s.bP = s.D & ~s.T;
        s.bs = s.E ^ s.bs;

        s.aq = s.bs ^ s.aq;
        s.aq = s.aq & ~s.M;

        s.aq = s.bW ^ s.aq;
        s.aq = s.U & s.aq;

        s.aq = s.bL ^ s.aq;
        s.aj = s.aq ^ s.aj;

        s.aq = s.F | s.aj;
        s.bL = s.p & ~s.aj;

        s.bW = s.p & ~s.aj;
        s.bs = s.p & s.aj;

        s.bs = s.F & ~s.bs;
        s.bD = s.aj ^ s.bD;

        s.bd = s.aj & ~s.x;
        s.aH = s.p & s.bd;

        s.bq = s.aj & ~s.bd;
        s.bk = s.F & ~s.bq;

        s.aO = s.p & ~s.bd;
        s.aO = s.bd ^ s.aO;

        s.ap = s.aj & s.x;
        s.aJ = s.ap ^ s.p;

        s.aq = s.aJ ^ s.aq;
        s.aJ = s.aJ & s.F;

        s.ce = s.p & s.aj;
        s.cg = s.p & ~s.aj;

        s.cg = s.cg & s.F;
        s.cg = s.bK ^ s.cg;

        s.cg = s.h & ~s.cg;
        s.bK = s.p & ~s.aj;

        s.bK = s.bd ^ s.bK;
        s.bd = s.p & s.aj;

        s.bd = s.ap ^ s.bd;
        s.bm = s.bd & s.F;

        s.aT = s.bd & ~s.F;
        s.aT = s.bd ^ s.aT;

        s.aT = s.h & s.aT;
        s.aT = s.N | s.aT;

        s.bd = s.p & s.aj;
        s.bJ = s.p & ~s.aj;

        s.bJ = s.ap ^ s.bJ;
        s.bJ = s.bJ & s.F;

        s.bJ = s.bD ^ s.bJ;
        s.bJ = s.h & s.bJ;

        s.bD = s.x ^ s.aj;
        s.bd = s.bD ^ s.bd;

        s.bd = s.bd & ~s.F;
        s.bd = s.bK ^ s.bd;

        s.ap = s.p & ~s.bD;
        s.ap = s.ap & s.F;

        s.bL = s.bD ^ s.bL;
        s.bm = s.bL ^ s.bm;

        s.bm = s.h & s.bm;
        s.bm = s.aq ^ s.bm;

        s.aJ = s.bD ^ s.aJ;
        s.bG = s.aJ ^ s.bG;

        s.aJ = s.aj & ~s.bg;
        s.bD = s.x & ~s.aj;

        s.aq = s.F & ~s.bD;
        s.aq = s.bK ^ s.aq;

        s.aq = s.h & s.aq;
        s.bW = s.bD ^ s.bW;

        s.bK = s.F & ~s.bW;
        s.bK = s.bq ^ s.bK;

        s.aq = s.bK ^ s.aq;
        s.aq = s.aq & ~s.N;

        s.aq = s.bm ^ s.aq;
        s.Y  = s.aq ^ s.Y;

        s.bW = s.F & ~s.bW;
        s.bW = s.aO ^ s.bW;

        s.cg = s.bW ^ s.cg;
        s.bW = s.bD | s.aj;

        s.ce = s.bW ^ s.ce;
        s.bs = s.ce ^ s.bs;

        s.bs = s.h & s.bs;
        s.bs = s.bk ^ s.bs;

        s.bs = s.bs | s.N;
        s.bs = s.bG ^ s.bs;

        s.bs = s.bs ^ s.C;
        s.aH = s.bW ^ s.aH;

        s.ap = s.aH ^ s.ap;
        s.bJ = s.ap ^ s.bJ;

        s.bJ = s.bJ & ~s.N;
        s.bJ = s.cg ^ s.bJ;

        s.ac = s.bJ ^ s.ac;
        s.bJ = s.p & s.bD;

        s.bJ = s.bD ^ s.bJ;
        s.bJ = s.h & ~s.bJ;

        s.bJ = s.bd ^ s.bJ;
        s.aT = s.bJ ^ s.aT;

        s.G  = s.aT ^ s.G;
        s.be = s.be & ~s.E;

        s.be = s.ai ^ s.be;
        s.be = s.be & s.M;

        s.be = s.g | s.be;
        s.be = s.at ^ s.be;

        s.ax = s.be ^ s.ax;
        s.ad = s.ax ^ s.ad;

        s.W  = s.W & ~s.ad;
        s.aN = s.ad & ~s.aN;

        s.ax = s.E | s.ai;
        s.ax = s.M & ~s.ax;

        s.an = s.ax ^ s.an;
        s.an = s.o & s.an;

        s.an = s.ah ^ s.an;
        s.Z  = s.an ^ s.Z;

        s.bM = s.Z ^ s.bM;
        s.an = s.f | s.Z;

        s.ah = s.B | s.an;
        s.ah = s.br | s.ah;

        s.an = s.B | s.an;
        s.ax = s.Z & ~s.f;

        s.be = s.ax & ~s.B;
        s.at = s.ax & ~s.br;

        s.aT = s.ax ^ s.B;
        s.aT = s.aT ^ s.br;

        s.bJ = s.Z & ~s.ax;
        s.bd = s.br | s.bJ;

        s.bd = s.Z ^ s.bd;
        s.bD = s.bJ ^ s.B;

        s.bD = s.bD & ~s.br;
        s.bD = s.cb ^ s.bD;

        s.an = s.bJ ^ s.an;
        s.an = s.an & ~s.br;

        s.an = s.Z ^ s.an;
        s.bJ = s.ax & ~s.B;

        s.cb = s.B | s.ax;
        s.ay = s.cb ^ s.ay;

        s.cb = s.Z & ~s.B;
        s.cg = s.Z & s.f;

        s.ap = s.f ^ s.Z;
        s.aH = s.ap & ~s.B;

        s.aH = s.cg ^ s.aH;
        s.cf = s.aH ^ s.cf;

        s.aH = s.ap & ~s.B;
        s.aH = s.ax ^ s.aH;

        s.cb = s.ap ^ s.cb;
        s.cb = s.br | s.cb;

        s.ax = s.f & ~s.Z;
        s.cg = s.B | s.ax;

        s.cg = s.ap ^ s.cg;
        s.cb = s.cg ^ s.cb;

        s.cg = s.B | s.ax;
        s.cg = s.f ^ s.cg;

        s.bW = s.br | s.cg;
        s.at = s.cg ^ s.at;

        s.cg = s.ax | s.Z;
        s.bG = s.cg & ~s.B;

        s.bA = s.bG ^ s.bA;
        s.ah = s.bG ^ s.ah;

        s.bG = s.cg & ~s.B;
        s.bG = s.Z ^ s.bG;

        s.bW = s.bG ^ s.bW;
        s.bG = s.cg & ~s.B;

        s.bG = s.ap ^ s.bG;
        s.bG = s.br | s.bG;

        s.bJ = s.cg ^ s.bJ;
        s.bG = s.bJ ^ s.bG;

        s.bJ = s.ax & ~s.B;
        s.bJ = s.ap ^ s.bJ;

        s.bJ = s.br | s.bJ;
        s.bJ = s.bM ^ s.bJ;

        s.be = s.ax ^ s.be;
        s.be = s.be ^ s.br;

        s.b = s.r & ~s.b;
        s.z = s.b  & ~s.z;
        s.z = s.H & ~s.z;

        s.aC = s.z ^ s.aC;
        s.aC = s.aC | s.al;
        s.aC = s.aZ ^ s.aC;

        s.m = s.aC ^ s.m;
        s.aC = s.m & ~s.aX;

        s.aC = s.aC & ~s.K;
        s.aZ = s.m & s.e;

        s.aZ = s.u ^ s.aZ;
        s.z = s.e ^ s.m;

        s.H = s.m & ~s.bi;
        s.H = s.bi ^ s.H;

        s.H = s.H | s.K;
        s.b = s.m & s.e;

        s.b = s.as ^ s.b;
        s.as = s.m & ~s.bQ;

        s.as = s.bi ^ s.as;
        s.r = s.as | s.K;

        s.r = s.z ^ s.r;
        s.as = s.as | s.K;

        s.as = s.b ^ s.as;
        s.as = s.C | s.as;

        s.b = s.m & ~s.u;
        s.b = s.aU ^ s.b;

        s.H = s.b ^ s.H;
        s.ba = s.m & s.ba;

        s.ba = s.K | s.ba;
        s.b = s.m & ~s.e;

        s.b = s.bQ ^ s.b;
        s.ba = s.b ^ s.ba;

        s.as = s.ba ^ s.as;
        s.bz = s.m & ~s.bz;

        s.bz = s.aX ^ s.bz;
        s.aC = s.bz ^ s.aC;

        s.bz = s.m & ~s.bQ;
        s.bz = s.bz & ~s.K;

        s.bz = s.aZ ^ s.bz;
        s.bz = s.bz & ~s.C;

        s.bz = s.r ^ s.bz;
        s.bQ = s.m & s.bQ;

        s.bQ = s.bi ^ s.bQ;
        s.az = s.bQ ^ s.az;

        s.az = s.C | s.az;
        s.az = s.H ^ s.az;
        s.H  = s.ag & ~s.az;

        s.H = s.as ^ s.H;
        s.al = s.H ^ s.al;

        s.H  = s.F & ~s.al;
        s.bi = s.N & ~s.H;

        s.r = s.H  ^ s.N;
        s.r = s.r  & ~s.ad;
        s.aZ = s.N & s.H;

        s.aZ = s.aZ & ~s.ad;
        s.aZ = s.H  ^ s.aZ;
        s.aX = s.F  & ~s.H;

        s.ba = s.N & ~s.aX;
        s.ba = s.aX ^ s.ba;
        s.aX = s.N  & ~s.aX;

        s.aX = s.ad | s.aX;
        s.b = s.N & ~s.H;
        s.aU = s.al ^ s.F;

        s.z = s.N & s.aU;
        s.z = s.H ^ s.z;
        s.bM = s.N & s.aU;

        s.ap = s.aU ^ s.N;
        s.ap = s.ap & ~s.ad;
        s.bi = s.aU ^ s.bi;

        s.aX = s.bi ^ s.aX;
        s.aU = s.N  & ~s.aU;
        s.aU = s.H ^ s.aU;

        s.W = s.aU ^ s.W;
        s.W = s.V & ~s.W;

        s.aU = s.al  & s.F;
        s.aU = s.N & s.aU;

        s.aU = s.F ^ s.aU;
        s.aU = s.ad  | s.aU;
        s.H  = s.N & ~s.al;

        s.aU = s.H ^ s.aU;
        s.bu = s.al  & ~s.bu;
        s.bu = s.am ^ s.bu;

        s.m  = s.bu ^ s.m;
        s.ci = s.ci & ~s.al;

        s.ci = s.aI ^ s.ci;
        s.E  = s.ci ^ s.E;
        s.ci = s.al | s.F;
        s.bo = s.ci ^ s.bo;

        s.bu = s.ad  & ~s.bo;
        s.bu = s.ba  ^ s.bu;
        s.bu = s.V & ~s.bu;

        s.bo = s.ad | s.bo;
        s.am = s.ad  & ~s.ci;
        s.am = s.bi  ^ s.am;

        s.am = s.V & s.am;
        s.bi = s.N & s.al;
        s.bh = s.al  & ~s.bh;

        s.bh = s.aI ^ s.bh;
        s.A = s.bh ^ s.A;
        s.bh = s.Y & s.A;

        s.aI = s.I ^ s.A;
        s.H  = s.I & s.A;
        s.cg = s.I  & ~s.A;

        s.bk = s.A | s.cg;
        s.ce = s.A  & ~s.I;
        s.aO = s.A | s.I;

        s.aq = s.N & ~s.al;
        s.aq = s.al ^ s.aq;
        s.bm = s.aq & ~s.ad;

        s.cc = s.al & s.cc;
        s.cc = s.s ^ s.cc;
        s.O = s.cc ^ s.O;

        s.bt = s.al ^ s.bt;
        s.aN = s.bt ^ s.aN;
        s.ap = s.bt ^ s.ap;

        s.ap = s.V & s.ap;
        s.ap = s.aN ^ s.ap;
        s.aN = s.al & ~s.F;

        s.bM = s.aN ^ s.bM;
        s.r = s.bM ^ s.r;
        s.W = s.r ^ s.W;

        s.bv = s.aN ^ s.bv;
        s.bv = s.bv & ~s.ad;
        s.bv = s.z ^ s.bv;

        s.bv = s.V & s.bv;
        s.bv = s.aZ ^ s.bv;
        s.bv = s.aL | s.bv;

        s.bi = s.aN ^ s.bi;
        s.bi = s.V & ~s.bi;
        s.bi = s.aX ^ s.bi;

        s.bv = s.bi ^ s.bv;
        s.i = s.bv ^ s.i;
        s.bv = s.N & s.aN;

        s.bv = s.aN ^ s.bv;
        s.bv = s.bv & ~s.ad;
        s.bv = s.ci ^ s.bv;

        s.bu = s.bv ^ s.bu;
        s.bu = s.bu & ~s.aL;
        s.bu = s.W ^ s.bu;

        s.bu = s.bu ^ s.ag;
        s.b = s.aN ^ s.b;
        s.bm = s.b ^ s.bm;

        s.am = s.bm ^ s.am;
        s.aN = s.F | s.aN;
        s.bm = s.aN ^ s.N;

        s.bm = s.bm & ~s.ad;
        s.bm = s.aq ^ s.bm;
        s.bm = s.V & ~s.bm;

        s.bm = s.aU ^ s.bm;
        s.bm = s.aL | s.bm;
        s.bm = s.ap ^ s.bm;

        s.ai = s.bm ^ s.ai;
        // The two steps reduce to E & ~ai. E = 1 with ai = 0 gives 1 ^ 0 = 1. E = 1 with ai = 1
        // gives 1 ^ 1 = 0. E = 0 gives ai ^ ai = 0.
        s.bm = s.E | s.ai;
        s.bm = s.ai ^ s.bm;

        s.ap = s.ai & ~s.E;
        s.aU = s.ai & ~s.bs;
        s.aq = s.ai & ~s.E;

        s.b = s.E | s.ai;
        s.W = s.ai & ~s.E;
        s.aN = s.N & s.aN;

        s.aN = s.ci ^ s.aN;
        s.bo = s.aN ^ s.bo;

        s.bo = s.V & s.bo;
        s.aN = s.ad | s.aN;

        s.aN = s.ba ^ s.aN;
        s.bo = s.aN ^ s.bo;

        s.bo = s.bo & ~s.aL;
        s.bo = s.am ^ s.bo;

        s.k  = s.bo ^ s.k;
        s.az = s.az & ~s.ag;

        s.az = s.as ^ s.az;
        // ab accumulates through XOR with az. The block that follows reads the new ab together
        // with D, T, L and the updated aA to build several masked terms.
        s.ab = s.az ^ s.ab;
        s.az = s.D ^ s.ab;

        s.az = s.az & ~s.L;
        s.as = s.ab & s.bg;
        s.as = s.as & ~s.L;

        s.bo = s.ab & s.bP;
        s.bo = s.aA ^ s.bo;

        s.bo = s.bo & ~s.L;
        s.am = s.ab & s.aA;

        s.am = s.aA ^ s.am;
        s.aN = s.ab & ~s.D;

        s.aN = s.aN & s.L;
        s.ba = s.ab & ~s.T;

        s.bj = s.ba ^ s.bj;
        s.bj = s.aj & s.bj;

        s.ba = s.ab & ~s.T;
        s.ba = s.aQ ^ s.ba;

        s.bo = s.ba ^ s.bo;
        s.bj = s.bo ^ s.bj;

        s.bj = s.bj | s.h;
        s.bo = s.aR ^ s.ab;

        s.bo = s.bo ^ s.L;
        s.ba = s.ab & ~s.D;

        s.ba = s.D ^ s.ba;
        s.ci = s.ba & ~s.L;

        s.ci = s.aA ^ s.ci;
        s.ba = s.L | s.ba;

        s.ba = s.ab ^ s.ba;
        s.ba = s.aj & s.ba;

        s.ba = s.ci ^ s.ba;
        s.bj = s.ba ^ s.bj;

        s.c  = s.bj ^ s.c;
        s.bj = s.c  & ~s.bT;

        s.ba = s.c & ~s.bT;
        s.ci = s.cg & s.c;

        s.ci = s.k | s.ci;
        s.bv = s.c & ~s.bT;

        s.bv = s.c ^ s.bv;
        s.bi = s.aI & ~s.c;

        s.aX = s.c & ~s.ce;
        s.aX = s.aX & ~s.k;

        s.aZ = s.ab & ~s.D;
        s.aZ = s.bg ^ s.aZ;

        s.av = s.aZ ^ s.av;
        s.av = s.aj & s.av;

        s.aZ = s.ab & s.bg;
        s.aZ = s.aA ^ s.aZ;

        s.z = s.ab & s.T;
        s.aN = s.z ^ s.aN;

        s.aN = s.aj & s.aN;
        s.aN = s.as ^ s.aN;
        s.aN = s.h | s.aN;

        s.z = s.L | s.z;
        s.z = s.am ^ s.z;
        s.av = s.z ^ s.av;

        s.aR = s.ab & s.aR;
        s.aR = s.D ^ s.aR;

        s.ar = s.aR ^ s.ar;
        s.ar = s.aj & ~s.ar;

        s.bP = s.bP ^ s.ab;
        s.aR = s.ab & ~s.bg;

        s.aR = s.bN ^ s.aR;
        s.aR = s.L & ~s.aR;

        s.aR = s.aZ ^ s.aR;
        s.aJ = s.aR ^ s.aJ;

        s.aN = s.aJ ^ s.aN;
        // e is replaced by aN ^ e. The long run of Y, A and e combinations that follows depends on
        // this new e.
        s.e  = s.aN ^ s.e;

        s.aN = s.m & s.e;
        s.aJ = s.e & s.A;

        s.aR = s.Y & s.aJ;
        s.bh = s.aJ ^ s.bh;

        // With bN = e & ~A, the next line gives z = e & ~bN = e & A. For example, e = 1 and A = 1
        // give bN = 0 and z = 1, while e = 1 and A = 0 give bN = 1 and z = 0.
        s.bN = s.e & ~s.A;
        s.z  = s.e & ~s.bN;

        s.am = s.Y & ~s.z;
        s.as = s.Y & ~s.bN;

        s.r = s.Y & s.bN;
        s.bM = s.Y & s.bN;

        s.bt = s.Y & s.bN;
        s.bt = s.A ^ s.bt;

        s.aR = s.bN ^ s.aR;
        s.cc = s.Y & s.bN;

        s.bN = s.Y & ~s.bN;
        s.bN = s.A ^ s.bN;

        s.s  = s.Y & ~s.e;
        s.s  = s.e ^ s.s;

        s.bK = s.A ^ s.e;
        s.as = s.bK ^ s.as;

        s.bq = s.Y & ~s.bK;
        s.bq = s.aJ ^ s.bq;

        s.aJ = s.Y & s.bK;
        s.aJ = s.z ^ s.aJ;

        s.z  = s.A | s.e;
        s.cc = s.z ^ s.cc;

        s.am = s.z ^ s.am;
        s.bL = s.Y & ~s.e;

        s.bL = s.bK ^ s.bL;
        s.aB = s.Y & ~s.e;

        s.aB = s.z ^ s.aB;
        s.z  = s.A & ~s.e;

        s.bR = s.Y & s.z;
        s.bM = s.z ^ s.bM;

        s.bH = s.z | s.e;
        s.by = s.Y & s.bH;

        s.by = s.bK ^ s.by;
        s.bB = s.Y & s.bH;

        s.bB = s.A ^ s.bB;
        s.bY = s.ab & ~s.aQ;

        s.bY = s.aA ^ s.bY;
        s.bY = s.L | s.bY;

        s.bY = s.aZ ^ s.bY;
        s.ar = s.bY ^ s.ar;

        s.ar = s.ar & ~s.h;
        s.ar = s.av ^ s.ar;

        // After q is updated, the lines that follow derive ar = (q & ~G) ^ G, which equals q | G,
        // together with av = q & ~G, bY = G ^ q and aZ = q & G. For example, q = 0 and G = 1 give
        // ar = 1.
        s.q  = s.ar ^ s.q;
        s.ar = s.q & ~s.G;

        s.ar = s.G ^ s.ar;
        s.av = s.q & ~s.G;

        s.bY = s.G ^ s.q;
        s.aZ = s.q & s.G;

        s.aQ = s.ab & ~s.aQ;
        s.aQ = s.bg ^ s.aQ;

        s.az = s.aQ ^ s.az;
        s.aQ = s.aj & ~s.az;

        s.aQ = s.bo ^ s.aQ;
        s.az = s.aj & s.az;

        s.bo = s.T ^ s.ab;
        s.bo = s.bo & ~s.L;

        s.bo = s.bP ^ s.bo;
        s.az = s.bo ^ s.az;

        s.az = s.az & ~s.h;
        s.az = s.aQ ^ s.az;

        s.w  = s.az ^ s.w;
        s.az = s.ai | s.w;

        s.W = s.az ^ s.W;
        s.aQ = s.az & ~s.ai;

        s.aQ = s.E | s.aQ;
        s.bo = s.w & s.ai;

        s.bP = s.E | s.bo;
        s.bP = s.az ^ s.bP;

        s.bg = s.E | s.bo;
        s.aA = s.ai & ~s.bo;

        s.bC = s.aA ^ s.E;
        s.aq = s.w ^ s.aq;

        s.aE = s.w ^ s.ai;
        s.aD = s.E | s.aE;

        s.aD = s.bo ^ s.aD;
        s.aY = s.aE & ~s.E;

        s.aY = s.az ^ s.aY;
        s.az = s.w & ~s.ai;

        s.bg = s.az ^ s.bg;
        s.ae = s.az & ~s.E;

        s.ae = s.ai ^ s.ae;

        s.bp = s.az & ~s.E;
        s.az = s.az & ~s.E;

        s.az = s.aE ^ s.az;
        s.aK = s.bQ ^ s.aK;

        s.aK = s.C | s.aK;
        s.aK = s.aC ^ s.aK;

        s.aC = s.ag & ~s.aK;
        s.aC = s.bz ^ s.aC;

        // X is updated here, and the next block ORs it into bI, au, bU, aw and bZ and masks bO, n
        // and bV with it. All of those use the new X.
        s.X = s.aC ^ s.X;
        s.bI = s.X | s.bI;

        s.bI = s.aV ^ s.bI;
        s.bI = s.bE | s.bI;

        s.au = s.X | s.au;
        s.au = s.bx ^ s.au;

        s.bU = s.X | s.bU;
        s.bU = s.ao ^ s.bU;

        s.bU = s.bU & ~s.bE;
        s.bO = s.bO & ~s.X;

        s.bO = s.aW ^ s.bO;
        s.aw = s.X | s.aw;

        s.aw = s.bc ^ s.aw;
        s.aw = s.bE | s.aw;

        s.aw = s.bO ^ s.aw;
        s.o  = s.aw ^ s.o;

        s.aw = s.o | s.E;
        s.bO = s.b & ~s.o;

        s.bZ = s.X | s.bZ;
        s.bZ = s.ch ^ s.bZ;

        s.bI = s.bZ ^ s.bI;
        s.a  = s.bI ^ s.a;

        s.bI = s.G & ~s.a;
        s.bI = s.i & ~s.bI;

        s.bZ = s.ac & ~s.a;
        s.ch = s.ac & ~s.a;

        s.bc = s.ac & s.a;
        s.aW = s.ac & s.a;

        s.aW = s.E & ~s.aW;
        s.ao = s.ac & ~s.a;

        s.av = s.a & s.av;
        s.bY = s.bY & ~s.a;

        s.bx = s.ac & ~s.a;
        s.bx = s.bx & s.E;

        s.aV = s.ac & ~s.a;
        s.n  = s.n & ~s.X;

        s.n  = s.bX ^ s.n;
        s.n  = s.bE | s.n;

        s.n  = s.au ^ s.n;
        s.K  = s.n ^ s.K;

        s.bV = s.bV & ~s.X;
        s.bV = s.bw ^ s.bV;

        s.bU = s.bV ^ s.bU;
        s.bb = s.bU ^ s.bb;

        s.bU = s.bb & s.ce;
        s.bU = s.bU & ~s.c;

        s.bV = s.ce ^ s.bb;
        s.bV = s.c | s.bV;

        s.bw = s.bb & s.I;
        s.bw = s.H ^ s.bw;

        s.H  = s.bw & ~s.c;
        s.n  = s.bb & s.bk;
        s.n  = s.c | s.n;

        s.au = s.bb & ~s.aO;
        s.au = s.aI ^ s.au;
        s.bi = s.au ^ s.bi;

        s.bi = s.bi & ~s.k;
        s.bi = s.bU ^ s.bi;
        s.bU = s.bb & ~s.I;

        s.bU = s.aI ^ s.bU;
        s.n  = s.bU ^ s.n;
        s.bU = s.bb & s.I;

        s.bU = s.I  ^ s.bU;
        s.bU = s.c | s.bU;
        s.cg = s.bb & s.cg;

        s.bV = s.cg ^ s.bV;
        s.bV = s.bV | s.k;
        s.cg = s.bb & s.I;

        s.cg = s.ce ^ s.cg;
        s.cg = s.cg & ~s.c;
        s.cg = s.bw ^ s.cg;

        s.cg = s.cg & ~s.k;
        s.cg = s.n ^ s.cg;
        s.n  = s.c | s.bb;

        s.n  = s.k & s.n;
        s.bw = s.bb & ~s.aI;
        s.bw = s.I ^ s.bw;

        s.bX = s.c  | s.bw;
        s.aC = s.bb & ~s.I;
        s.aC = s.c  | s.aC;

        s.aC = s.bw ^ s.aC;
        s.aO = s.bb & ~s.aO;
        s.aO = s.ce ^ s.aO;

        s.bw = s.bb & s.ce;
        s.bw = s.A ^ s.bw;
        s.bw = s.c | s.bw;

        s.bw = s.au ^ s.bw;
        s.aX = s.bw ^ s.aX;
        s.bw = s.bb & ~s.A;

        s.bw = s.aI ^ s.bw;
        s.bU = s.bw ^ s.bU;
        s.n  = s.bU ^ s.n;

        s.bU = s.k | s.bU;
        s.bU = s.aC ^ s.bU;
        s.H  = s.bw ^ s.H;

        s.H = s.H | s.k;
        s.H = s.aO ^ s.H;
        s.aO = s.bb & ~s.ce;

        s.aO = s.I ^ s.aO;
        s.aO = s.aO & ~s.c;
        s.bV = s.aO ^ s.bV;

        s.bk = s.bb & s.bk;
        s.bk = s.ce ^ s.bk;
        s.bX = s.bk ^ s.bX;

        s.ci = s.bX ^ s.ci;
        s.ag = s.aK & ~s.ag;
        s.ag = s.bz ^ s.ag;

        s.J  = s.ag ^ s.J;
        s.cf = s.J | s.cf;
        s.cf = s.bD ^ s.cf;

        s.cf = s.cf & s.R;
        s.an = s.an & ~s.J;
        s.an = s.be ^ s.an;

        s.ax = s.J | s.ax;
        s.ax = s.aT ^ s.ax;
        s.aT = s.t & ~s.J;

        s.be = s.t & ~s.aT;
        s.bD = s.d | s.be;

        s.ag = s.B | s.be;
        s.be = s.B | s.be;
        s.be = s.af & s.be;

        s.bz = s.aT & ~s.B;
        s.bz = s.aT ^ s.bz;
        s.bz = s.af & s.bz;

        s.cb = s.cb & ~s.J;
        s.cb = s.bW ^ s.cb;
        s.cf = s.cb ^ s.cf;

        s.g = s.cf ^ s.g;
        // The two steps reduce to g & ~bs. For g = 1 and bs = 0: 1 ^ 0 = 1. For bs = 1: (g | 1) ^
        // 1 = 0.
        s.cf = s.g | s.bs;
        s.cf = s.bs ^ s.cf;

        // cb and cf receive the same value, cf & ai. cb is computed first because the next line
        // overwrites cf.
        s.cb = s.cf & s.ai;
        s.cf = s.cf & s.ai;
        s.bW = s.ai & ~s.g;

        s.bW = s.aa & ~s.bW;
        s.aK = s.g  | s.bs;
        s.bX = s.aK & ~s.ai;

        s.aK = s.ai | s.aK;
        s.bk = s.J ^ s.B;
        s.bk = s.af & s.bk;

        s.ce = s.J & ~s.B;
        s.ce = s.t ^ s.ce;
        s.ce = s.af & ~s.ce;

        s.ce = s.t ^ s.ce;
        s.ce = s.d | s.ce;
        s.ce = s.bz ^ s.ce;

        s.ce = s.ce  & ~s.l;
        s.bA = s.J | s.bA;
        s.bA = s.ah ^ s.bA;

        s.bA = s.R & ~s.bA;
        s.bA = s.an ^ s.bA;
        // bF is updated from bA. The following lines use the new bF to mask bV, aX, bi, H and bv
        // before folding them into N, T and bE.
        s.bF = s.bA ^ s.bF;

        s.bV = s.bV & ~s.bF;
        s.bV = s.n ^ s.bV;
        s.N = s.bV ^ s.N;

        s.aX = s.aX & ~s.bF;
        s.aX = s.ci ^ s.aX;
        s.T = s.aX ^ s.T;

        s.aX = s.c  & ~s.bF;
        s.bi = s.bF | s.bi;
        s.bi = s.cg ^ s.bi;

        s.bE = s.bi ^ s.bE;
        s.H = s.bF | s.H;
        s.H = s.bU ^ s.H;

        s.H = s.H ^ s.R;
        s.bv = s.bv & ~s.bF;
        s.ay = s.J | s.ay;

        s.ay = s.bd ^ s.ay;
        s.ay = s.ay & s.R;
        s.bd = s.J ^ s.t;

        s.cd = s.bd ^ s.cd;
        s.bU = s.cd ^ s.af;
        s.cd = s.af | s.cd;

        s.bi = s.J & ~s.t;
        s.cg = s.bi ^ s.B;

        s.cg = s.cg ^ s.af;
        s.aP = s.bi ^ s.aP;
        s.be = s.aP ^ s.be;

        s.be = s.be & ~s.d;
        s.ci = s.bi & ~s.B;
        s.bV = s.bi & ~s.B;

        s.bV = s.aT ^ s.bV;
        s.ag = s.bi ^ s.ag;
        s.n = s.af & ~s.ag;

        s.n = s.bV ^ s.n;
        s.be = s.n  ^ s.be;
        s.ag = s.af & s.ag;

        s.n = s.J & ~s.B;
        s.n = s.aT ^ s.n;
        s.bk = s.n ^ s.bk;

        s.bk = s.bk & ~s.d;
        s.n = s.J & ~s.B;
        s.n = s.af & ~s.n;

        s.bV = s.B | s.J;
        s.bV = s.aT ^ s.bV;
        // The last write of the pass. All results stay in the state fields, since the method
        // returns nothing.
        s.bA = s.bV | s.af;
    };
}
