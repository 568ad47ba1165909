/*
 * Stand-in for outside code that is not served here: only the state fields that the four unnamed
 * transforms (BitsliceRound, BitslicedCipher, BitslicedPermutation, Permutation) read and write,
 * as public long fields.
 */
package com.google.android.gms.internal.ads;

public class zzbn {
    public long A; public long B; public long C; public long D; public long E; public long F;
    public long G; public long H; public long I; public long J; public long K; public long L;
    public long M; public long N; public long O; public long P; public long Q; public long R;
    public long S; public long T; public long U; public long V; public long W; public long X;
    public long Y; public long Z; public long a; public long aA; public long aB; public long aC;
    public long aD; public long aE; public long aF; public long aG; public long aH; public long aI;
    public long aJ; public long aK; public long aL; public long aM; public long aN; public long aO;
    public long aP; public long aQ; public long aR; public long aS; public long aT; public long aU;
    public long aV; public long aW; public long aX; public long aY; public long aZ; public long aa;
    public long ab; public long ac; public long ad; public long ae; public long af; public long ag;
    public long ah; public long ai; public long aj; public long ak; public long al; public long am;
    public long an; public long ao; public long ap; public long aq; public long ar; public long as;
    public long at; public long au; public long av; public long aw; public long ax; public long ay;
    public long az; public long b; public long bA; public long bB; public long bC; public long bD;
    public long bE; public long bF; public long bG; public long bH; public long bI; public long bJ;
    public long bK; public long bL; public long bM; public long bN; public long bO; public long bP;
    public long bQ; public long bR; public long bS; public long bT; public long bU; public long bV;
    public long bW; public long bX; public long bY; public long bZ; public long ba; public long bb;
    public long bc; public long bd; public long be; public long bf; public long bg; public long bh;
    public long bi; public long bj; public long bk; public long bl; public long bm; public long bn;
    public long bo; public long bp; public long bq; public long br; public long bs; public long bt;
    public long bu; public long bv; public long bw; public long bx; public long by; public long bz;
    public long c; public long cA; public long cB; public long cC; public long cD; public long cE;
    public long cF; public long cG; public long ca; public long cb; public long cc; public long cd;
    public long ce; public long cf; public long cg; public long ch; public long ci; public long cj;
    public long ck; public long cl; public long cm; public long cn; public long co; public long cp;
    public long cq; public long cr; public long cs; public long ct; public long cu; public long cv;
    public long cw; public long cx; public long cy; public long cz; public long d; public long e;
    public long f; public long g; public long h; public long i; public long j; public long k;
    public long l; public long m; public long n; public long o; public long p; public long q;
    public long r; public long s; public long t; public long u; public long v; public long w;
    public long x; public long y; public long z;
}
