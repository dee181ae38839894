/*
 * Native checkers AI behind com.jalreto.game.checkers.Ndk (library "ia").
 *
 * Each of the 192 entry points ia{10|8|6}{Black|White}{Easy|Medium|Hard|Master}
 * [TakeRev][MustTake]{LongDames|NoLongDames} returns ONE hop for the side to play. The game
 * plays that hop without checking it, so move generation here reproduces
 * DamesGameObject.allowedMoves and DamesGameObject.move exactly, quirks included.
 *
 * Frames. Internally the board is kept in the Java board's own frame: square (x, y), White
 * moving toward y - 1 and crowning on y == 0, Black moving toward y + 1 and crowning on
 * y == X - 1. The Java side hands positions and the pinned piece over in a frame turned half a
 * turn (x' = X-1-x, y' = Y-1-y): bit b of a board long is dark square b of that frame counted in
 * rows, row r = b / (X/2), half-column h = b % (X/2), column c = 2h + r % 2. The answer ou[] is
 * (from h, from r, to h, to r) in that turned frame.
 *
 * Search: negamax with alpha-beta over whole turns (a capture chain is one turn, enumerated hop
 * by hop exactly as the game will accept it), iterative deepening within a time budget, a
 * transposition table, and a capture-only quiescence at the horizon. With a (100 - coef)
 * percent chance a uniformly random legal hop is played instead.
 *
 * Nothing global is written but the PRNG state, so calls from different threads are safe.
 */
#define _POSIX_C_SOURCE 199309L	/* clock_gettime */
#include <jni.h>
#include <stdint.h>
#include <stdlib.h>
#include <string.h>
#include <time.h>
#include "com_jalreto_game_checkers_Ndk.h"

/* Square contents. A piece has exactly one colour bit; OFF pads the board edge. */
enum { EMPTY = 0, WHITE = 1, BLACK = 2, DAME = 4, OFF = 8 };

/* Direction ordinals as in the Java enum; the reverse of d is 3 - d. White's forward
 * directions are TL and TR, Black's BL and BR. */
enum { TL, TR, BL, BR };

#define MAXX 10
#define NSQ ((MAXX + 2) * (MAXX + 2))	/* padded board, one OFF square around it */
#define HOPMAX 640			/* bound on the hops of one side (at most 32 pieces x 18 squares) */
#define HOPPIECE 32			/* bound on the hops of one piece */
#define ARENA 32768			/* turns stored at once along the search path */
#define MAXPLY 48
#define INF 1000000
#define WIN 100000
#define MATE (WIN - 1000)		/* scores beyond this are wins or losses */
#define TTBITS 18			/* transposition table of 2^18 entries (6 MiB) */

typedef struct { uint8_t sq[NSQ]; } Board;
typedef struct { uint8_t from, to; } Hop;

/* Board geometry and the rule flags of the routine called. */
typedef struct {
	int x, w;			/* board width X and padded width X + 2 */
	int takerev, musttake, longd;
	int off[4];			/* index step of each direction */
	int ndark;
	uint8_t dark[MAXX * MAXX / 2];	/* padded index of every dark square */
	int16_t pawnval[2][NSQ];	/* pawn value by colour and square, advance included */
	int dameval;
} Rules;

/* A complete turn: the position after it and the first hop that starts it. */
typedef struct {
	Board b;
	uint64_t hash;
	int key;
	Hop first;
} Turn;

/* Transposition table entry: a bound on the score of a position and the hash of the
 * position its best turn leads to. */
enum { BOUND_EXACT, BOUND_LOWER, BOUND_UPPER };
typedef struct {
	uint64_t key, best;
	int32_t score;
	int8_t depth, bound;
} Entry;

typedef struct {
	Rules r;
	Entry *tt;
	Turn *arena;
	int top;
	long nodes;
	int stop;
	struct timespec t0;
	double hard;			/* seconds after which the search is cut short */
} Search;

/* ---------------------------------------------------------------- PRNG (the only global state) */

static uint32_t rng_state = 0x9E3779B9u;

static uint32_t rnd(void)
{
	uint32_t s = rng_state;
	s ^= s << 13;
	s ^= s >> 17;
	s ^= s << 5;
	rng_state = s;
	return s;
}

/* ---------------------------------------------------------------- geometry */

static int sq_of(const Rules *r, int x, int y)
{
	return (y + 1) * r->w + x + 1;
}

static int sq_x(const Rules *r, int s)
{
	return s % r->w - 1;
}

static int sq_y(const Rules *r, int s)
{
	return s / r->w - 1;
}

static void rules_init(Rules *r, int x, int takerev, int musttake, int longd)
{
	int i, y, s, adv;

	memset(r, 0, sizeof *r);
	r->x = x;
	r->w = x + 2;
	r->takerev = takerev;
	r->musttake = musttake;
	r->longd = longd;
	r->off[TL] = -r->w - 1;
	r->off[TR] = -r->w + 1;
	r->off[BL] = r->w - 1;
	r->off[BR] = r->w + 1;
	for (y = 0; y < x; y++)
		for (i = y % 2; i < x; i += 2) {
			s = sq_of(r, i, y);
			r->dark[r->ndark++] = (uint8_t)s;
			/* White advances toward y = 0, Black toward y = X - 1. */
			adv = x - 1 - y;
			r->pawnval[0][s] = (int16_t)(100 + 4 * adv + (adv >= x - 3 ? 6 : 0) + (adv == 0 ? 6 : 0));
			adv = y;
			r->pawnval[1][s] = (int16_t)(100 + 4 * adv + (adv >= x - 3 ? 6 : 0) + (adv == 0 ? 6 : 0));
		}
	r->dameval = longd ? 330 : 250;
}

/* ---------------------------------------------------------------- move generation (Java rules) */

/*
 * dame_peut_reprendre_direction, taken together for the four directions
 * (dame_peut_reprendre_nocase): from the landing square `to`, walk each diagonal until the
 * edge, an own piece or two opponents in a row; true when some opponent other than `pris` has
 * an empty square right behind it. The capturing dame still stands on its start square and
 * `pris` is still on the board.
 */
static int can_retake(const Rules *r, const Board *b, int to, int own, int opp, int pris)
{
	int d, c, c2;

	for (d = 0; d < 4; d++)
		for (c = to;; c = c2) {
			c2 = c + r->off[d];
			if (b->sq[c2] == OFF || (b->sq[c2] & own))
				break;
			if ((b->sq[c] & opp) && (b->sq[c2] & opp))
				break;
			if (c != pris && (b->sq[c] & opp) && b->sq[c2] == EMPTY)
				return 1;
		}
	return 0;
}

/*
 * allowedMovesDames with prendre = true for one direction: jump exactly one opponent
 * (empty squares before it) and land on any empty square behind it; if some landings allow a
 * further capture, only those are kept.
 */
static int dame_captures(const Rules *r, const Board *b, int s, int d, int own, int opp, Hop *h, int n)
{
	int o = r->off[d], t = s + o, pris, u, n0 = n;

	while (b->sq[t] == EMPTY)
		t += o;
	if (!(b->sq[t] & opp))
		return n;
	pris = t;
	for (u = pris + o; b->sq[u] == EMPTY; u += o)
		if (can_retake(r, b, u, own, opp, pris)) {
			h[n].from = (uint8_t)s;
			h[n++].to = (uint8_t)u;
		}
	if (n == n0)
		for (u = pris + o; b->sq[u] == EMPTY; u += o) {
			h[n].from = (uint8_t)s;
			h[n++].to = (uint8_t)u;
		}
	return n;
}

/*
 * Hops of the piece on s, appended to h[n..]: its captures when cap is set (Java's
 * allowedMoves(li, c, color, other, d1, d2, true) with the colour's forward directions, the
 * same set the 4-argument form and a pinned piece use), else its plain moves as the
 * no-capture pass of allowedMoves(color) lists them (short dames step in all four directions).
 */
static int gen_piece(const Rules *r, const Board *b, int s, int col, int cap, Hop *h, int n)
{
	int own = 1 << col, opp = own ^ 3, p = b->sq[s], d, o, t, fwd;

	if (!(p & own))
		return n;
	if ((p & DAME) && r->longd) {
		for (d = 0; d < 4; d++) {
			if (cap) {
				n = dame_captures(r, b, s, d, own, opp, h, n);
				continue;
			}
			for (o = r->off[d], t = s + o; b->sq[t] == EMPTY; t += o) {
				h[n].from = (uint8_t)s;
				h[n++].to = (uint8_t)t;
			}
		}
		return n;
	}
	for (d = 0; d < 4; d++) {
		fwd = (d >> 1) == col;
		if (!fwd && !(p & DAME) && !(cap && r->takerev))
			continue;
		o = r->off[d];
		t = s + o;
		if (cap) {
			if ((b->sq[t] & opp) && b->sq[t + o] == EMPTY) {
				h[n].from = (uint8_t)s;
				h[n++].to = (uint8_t)(t + o);
			}
		} else if (b->sq[t] == EMPTY) {
			h[n].from = (uint8_t)s;
			h[n++].to = (uint8_t)t;
		}
	}
	return n;
}

/*
 * allowedMoves(color): with a pinned piece only its captures; otherwise every capture, and
 * when there is none or capture is not compulsory the plain moves too. caps_only stops after
 * the captures (quiescence).
 */
static int gen_hops(const Rules *r, const Board *b, int col, int pinned, int caps_only, Hop *h)
{
	int i, n = 0;

	if (pinned >= 0)
		return gen_piece(r, b, pinned, col, 1, h, 0);
	for (i = 0; i < r->ndark; i++)
		n = gen_piece(r, b, r->dark[i], col, 1, h, n);
	if (caps_only || (n > 0 && r->musttake))
		return n;
	for (i = 0; i < r->ndark; i++)
		n = gen_piece(r, b, r->dark[i], col, 0, h, n);
	return n;
}

/*
 * DamesGameObject.move: every square between start and landing is emptied; after a capture
 * the piece stays pinned if it can capture again, and the returned square is then where it
 * stands. Otherwise the turn ends (-1 is returned) and a pawn ending on the far row is crowned.
 */
static int play_hop(const Rules *r, Board *b, int col, int from, int to)
{
	int p = b->sq[from], took = 0, c, o;
	int dx = sq_x(r, to) > sq_x(r, from) ? 1 : -1;
	int dy = sq_y(r, to) > sq_y(r, from) ? 1 : -1;
	Hop h[HOPPIECE];

	o = dy * r->w + dx;
	for (c = from + o; c != to; c += o) {
		if (b->sq[c] != EMPTY)
			took = 1;
		b->sq[c] = EMPTY;
	}
	b->sq[from] = EMPTY;
	b->sq[to] = (uint8_t)p;
	if (took && gen_piece(r, b, to, col, 1, h, 0) > 0)
		return to;
	if (!(p & DAME) && sq_y(r, to) == (col == 0 ? 0 : r->x - 1))
		b->sq[to] = (uint8_t)(p | DAME);
	return -1;
}

/* ---------------------------------------------------------------- evaluation */

/* Material and pawn advance, from the point of view of col. */
static int evaluate(const Rules *r, const Board *b, int col)
{
	int i, s, p, v = 0;

	for (i = 0; i < r->ndark; i++) {
		s = r->dark[i];
		p = b->sq[s];
		if (p == EMPTY)
			continue;
		if (p & DAME)
			v += (p & WHITE) ? r->dameval : -r->dameval;
		else
			v += (p & WHITE) ? r->pawnval[0][s] : -r->pawnval[1][s];
	}
	return col == 0 ? v : -v;
}

/* ---------------------------------------------------------------- turns */

static uint64_t board_hash(const Rules *r, const Board *b)
{
	uint64_t hv = 1469598103934665603ull;
	int i;

	for (i = 0; i < r->ndark; i++)
		hv = (hv ^ b->sq[r->dark[i]]) * 1099511628211ull;
	return hv;
}

/* Stores a finished turn unless the same resulting position is already listed. */
static void push_turn(Search *S, int base, const Board *b, Hop first)
{
	uint64_t hv = board_hash(&S->r, b);
	int i;

	if (S->top >= ARENA)
		return;
	for (i = base; i < S->top; i++)
		if (S->arena[i].hash == hv && !memcmp(&S->arena[i].b, b, sizeof *b))
			return;
	S->arena[S->top].b = *b;
	S->arena[S->top].hash = hv;
	S->arena[S->top].first = first;
	S->top++;
}

/* Finishes, in every possible way, a turn whose piece stands pinned on s. */
static void chain(Search *S, int base, const Board *b, int col, int s, const Hop *first)
{
	Hop h[HOPPIECE];
	int i, p, n = gen_piece(&S->r, b, s, col, 1, h, 0);
	Board nb;

	for (i = 0; i < n; i++) {
		nb = *b;
		p = play_hop(&S->r, &nb, col, h[i].from, h[i].to);
		if (p >= 0)
			chain(S, base, &nb, col, p, first ? first : &h[i]);
		else
			push_turn(S, base, &nb, first ? *first : h[i]);
	}
}

/* Pushes every complete turn of col onto the arena; returns how many were added. */
static int gen_turns(Search *S, const Board *b, int col, int pinned, int caps_only)
{
	Hop h[HOPMAX];
	int i, p, base = S->top, n;
	Board nb;

	if (pinned >= 0) {
		chain(S, base, b, col, pinned, NULL);
		return S->top - base;
	}
	n = gen_hops(&S->r, b, col, -1, caps_only, h);
	for (i = 0; i < n; i++) {
		nb = *b;
		p = play_hop(&S->r, &nb, col, h[i].from, h[i].to);
		if (p >= 0)
			chain(S, base, &nb, col, p, &h[i]);
		else
			push_turn(S, base, &nb, h[i]);
	}
	return S->top - base;
}

/* ---------------------------------------------------------------- search */

static double elapsed(const Search *S)
{
	struct timespec t;

	clock_gettime(CLOCK_MONOTONIC, &t);
	return (double)(t.tv_sec - S->t0.tv_sec) + (double)(t.tv_nsec - S->t0.tv_nsec) * 1e-9;
}

/* Orders turns [base, base + n) best first for the side that played them. */
static void order_turns(Search *S, int base, int n, int col)
{
	Turn *t = S->arena + base, tmp;
	int i, j;

	for (i = 0; i < n; i++)
		t[i].key = evaluate(&S->r, &t[i].b, col);
	for (i = 1; i < n; i++) {
		if (t[i].key <= t[i - 1].key)
			continue;
		tmp = t[i];
		for (j = i; j > 0 && t[j - 1].key < tmp.key; j--)
			t[j] = t[j - 1];
		t[j] = tmp;
	}
}

static int negamax(Search *S, const Board *b, uint64_t hash, int col, int depth, int alpha, int beta, int ply)
{
	int base = S->top, n, i, v, best, alpha0 = alpha;
	uint64_t key = hash ^ (col ? 0x9E3779B97F4A7C15ull : 0), ttbest = 0, besth = 0;
	Entry *e = &S->tt[key & ((1u << TTBITS) - 1)];
	Turn tmp;

	if ((++S->nodes & 1023) == 0 && elapsed(S) > S->hard)
		S->stop = 1;
	if (S->stop)
		return 0;
	if (ply >= MAXPLY)
		return evaluate(&S->r, b, col);

	if (depth <= 0) {
		/* Quiescence: only captures; standing pat is allowed unless capture is compulsory. */
		n = gen_turns(S, b, col, -1, 1);
		if (n == 0)
			return evaluate(&S->r, b, col);
		best = -INF;
		if (!S->r.musttake) {
			best = evaluate(&S->r, b, col);
			if (best >= beta) {
				S->top = base;
				return best;
			}
			if (best > alpha)
				alpha = best;
		}
	} else {
		if (e->key == key) {
			ttbest = e->best;
			v = e->score;
			if (v > MATE)
				v -= ply;
			else if (v < -MATE)
				v += ply;
			if (e->depth >= depth && (e->bound == BOUND_EXACT
					|| (e->bound == BOUND_LOWER && v >= beta)
					|| (e->bound == BOUND_UPPER && v <= alpha)))
				return v;
		}
		n = gen_turns(S, b, col, -1, 0);
		if (n == 0)	/* no legal hop: this side has lost (unless the arena is full) */
			return S->top >= ARENA ? evaluate(&S->r, b, col) : -WIN + ply;
		best = -INF;
	}
	if (n > 1)
		order_turns(S, base, n, col);
	for (i = 1; i < n && ttbest; i++)
		if (S->arena[base + i].hash == ttbest) {
			/* The best turn stored for this position is tried first. */
			tmp = S->arena[base + i];
			memmove(S->arena + base + 1, S->arena + base, (size_t)i * sizeof tmp);
			S->arena[base] = tmp;
			break;
		}
	for (i = 0; i < n; i++) {
		v = -negamax(S, &S->arena[base + i].b, S->arena[base + i].hash, col ^ 1, depth - 1,
				-beta, -alpha, ply + 1);
		if (S->stop)
			break;
		if (v > best) {
			best = v;
			besth = S->arena[base + i].hash;
			if (v > alpha)
				alpha = v;
			if (alpha >= beta)
				break;
		}
	}
	S->top = base;
	if (depth > 0 && !S->stop) {
		e->key = key;
		e->best = besth;
		e->score = best > MATE ? best + ply : best < -MATE ? best - ply : best;
		e->depth = (int8_t)depth;
		e->bound = best <= alpha0 ? BOUND_UPPER : best >= beta ? BOUND_LOWER : BOUND_EXACT;
	}
	return best;
}

/*
 * Iterative deepening over the root turns [0, n) up to maxdepth plies, stopping early once
 * soft seconds have passed. The best turn is left first in the arena.
 */
static void search_root(Search *S, int n, int col, int maxdepth, double soft)
{
	int depth, i, v, alpha, best_i;
	Turn tmp;

	for (depth = 1; depth <= maxdepth; depth++) {
		alpha = -INF;
		best_i = 0;
		for (i = 0; i < n; i++) {
			v = -negamax(S, &S->arena[i].b, S->arena[i].hash, col ^ 1, depth - 1, -INF, -alpha, 1);
			if (S->stop)
				break;
			if (v > alpha) {
				alpha = v;
				best_i = i;
			}
		}
		/* A cut iteration still counts for the turns searched in full: the previous best came
		 * first, so anything that beat it is better. */
		if (S->stop && i == 0)
			break;
		tmp = S->arena[best_i];
		memmove(S->arena + 1, S->arena, (size_t)best_i * sizeof tmp);
		S->arena[0] = tmp;
		if (S->stop || alpha > MATE || alpha < -MATE || elapsed(S) > soft)
			break;
	}
}

/* ---------------------------------------------------------------- entry */

/* Board from the four Java longs (bit b = dark square b of the turned frame, in rows). */
static void decode(const Rules *r, Board *b, uint64_t wp, uint64_t bp, uint64_t wd, uint64_t bd)
{
	int i, row, c, s, half = r->x / 2;

	memset(b->sq, OFF, sizeof b->sq);
	for (i = 0; i < r->ndark; i++)
		b->sq[r->dark[i]] = EMPTY;
	for (i = 0; i < r->ndark; i++) {
		row = i / half;
		c = 2 * (i % half) + row % 2;
		s = sq_of(r, r->x - 1 - c, r->x - 1 - row);
		if (wp >> i & 1)
			b->sq[s] = WHITE;
		if (bp >> i & 1)
			b->sq[s] = BLACK;
		if (wd >> i & 1)
			b->sq[s] = WHITE | DAME;
		if (bd >> i & 1)
			b->sq[s] = BLACK | DAME;
	}
}

/* By level (Easy, Medium, Hard, Master): depth in plies (turns), the time after which no
 * deeper iteration starts, and the time at which the search is cut, in seconds. */
static const int max_depth[4] = { 2, 4, 6, 12 };
static const double soft_time[4] = { 0.2, 0.3, 0.4, 0.5 };
static const double hard_time[4] = { 0.5, 0.8, 1.0, 1.5 };

/*
 * One call: decode the position, list the legal hops, pick one (random with probability
 * (100 - coef)%, else the first hop of the best turn) and write it to ou in the turned frame.
 */
static jint ia_play(JNIEnv *env, int x, int col, int level, int takerev, int musttake, int longd,
		jlong wp, jlong bp, jlong wd, jlong bd, jint fx, jint fy, jintArray ou, jint coef)
{
	Search S;
	Rules *r = &S.r;
	Board b;
	Hop h[HOPMAX], pick;
	int i, n, pinned = -1, nt;
	jint out[4];

	if (ou == NULL || (*env)->GetArrayLength(env, ou) < 4)
		return 0;
	rules_init(r, x, takerev, musttake, longd);
	decode(r, &b, (uint64_t)wp, (uint64_t)bp, (uint64_t)wd, (uint64_t)bd);
	if (fx >= 0 && fx < x && fy >= 0 && fy < x)
		pinned = sq_of(r, x - 1 - fx, x - 1 - fy);

	n = gen_hops(r, &b, col, pinned, 0, h);
	if (n == 0)
		return 0;
	pick = h[rnd() % (uint32_t)n];
	if (n > 1 && (int)(rnd() % 100) < coef) {
		S.arena = malloc(ARENA * sizeof(Turn));
		S.tt = calloc((size_t)1 << TTBITS, sizeof(Entry));
		if (S.arena != NULL && S.tt != NULL) {
			S.top = 0;
			S.nodes = 0;
			S.stop = 0;
			S.hard = hard_time[level];
			clock_gettime(CLOCK_MONOTONIC, &S.t0);
			nt = gen_turns(&S, &b, col, pinned, 0);
			/* Shuffle so that equal turns are not always chosen in board order. */
			for (i = nt - 1; i > 0; i--) {
				Turn tmp = S.arena[i];
				int j = (int)(rnd() % (uint32_t)(i + 1));
				S.arena[i] = S.arena[j];
				S.arena[j] = tmp;
			}
			if (nt > 0) {
				S.top = nt;
				if (nt > 1)
					search_root(&S, nt, col, max_depth[level], soft_time[level]);
				pick = S.arena[0].first;
			}
		}
		free(S.arena);
		free(S.tt);
	}
	out[0] = (x - 1 - sq_x(r, pick.from)) / 2;
	out[1] = x - 1 - sq_y(r, pick.from);
	out[2] = (x - 1 - sq_x(r, pick.to)) / 2;
	out[3] = x - 1 - sq_y(r, pick.to);
	(*env)->SetIntArrayRegion(env, ou, 0, 4, out);
	return 1;
}

JNIEXPORT jint JNICALL Java_com_jalreto_game_checkers_Ndk_version(JNIEnv *env, jclass cls)
{
	(void)env;
	(void)cls;
	return 1;
}

JNIEXPORT jint JNICALL Java_com_jalreto_game_checkers_Ndk_init(JNIEnv *env, jclass cls, jint seed)
{
	(void)env;
	(void)cls;
	rng_state = (uint32_t)seed * 2654435761u ^ 0x5bd1e995u;
	if (rng_state == 0)
		rng_state = 0x9E3779B9u;
	return 0;
}

/* ---------------------------------------------------------------- the 192 exports */

/* Values of the name parts; an absent TakeRev or MustTake pastes to FLAG_. */
enum { COL_White = 0, COL_Black = 1 };
enum { LVL_Easy = 0, LVL_Medium = 1, LVL_Hard = 2, LVL_Master = 3 };
enum { FLAG_ = 0, FLAG_TakeRev = 1, FLAG_MustTake = 1, FLAG_LongDames = 1, FLAG_NoLongDames = 0 };

#define IA_FN(N, C, L, T, M, D) \
JNIEXPORT jint JNICALL Java_com_jalreto_game_checkers_Ndk_ia##N##C##L##T##M##D(JNIEnv *env, \
		jclass cls, jlong w, jlong b, jlong wd, jlong bd, jint fx, jint fy, jintArray ou, \
		jint coef) \
{ \
	(void)cls; \
	return ia_play(env, N, COL_##C, LVL_##L, FLAG_##T, FLAG_##M, FLAG_##D, w, b, wd, bd, \
			fx, fy, ou, coef); \
}
#define IA_D(N, C, L, T, M) IA_FN(N, C, L, T, M, LongDames) IA_FN(N, C, L, T, M, NoLongDames)
#define IA_M(N, C, L, T) IA_D(N, C, L, T, ) IA_D(N, C, L, T, MustTake)
#define IA_T(N, C, L) IA_M(N, C, L, ) IA_M(N, C, L, TakeRev)
#define IA_L(N, C) IA_T(N, C, Easy) IA_T(N, C, Medium) IA_T(N, C, Hard) IA_T(N, C, Master)
#define IA_C(N) IA_L(N, White) IA_L(N, Black)

IA_C(10)
IA_C(8)
IA_C(6)
