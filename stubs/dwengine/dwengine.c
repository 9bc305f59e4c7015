/*
 * Stand-in for the vendor's native library dwEngineHw behind com.symerex.hw.WWHandWrite.
 * The vendor library can't be had, so this small engine does the work the app asks of it:
 * pinyin (26-key letters, 9-key digits), stroke (1-5, '?') and English input from the plain
 * text dictionaries shipped as res/raw/py, sk and en, candidates, syllable choices for the
 * 9-key list, commit ("upscreen") strings, association after a commit, and a user dictionary
 * kept as a byte image the Java side stores (userPY.bin / userSK.bin).
 * Handwriting recognition is a plain stand-in that recognises nothing.
 * Authorization and apkBinding are the vendor's licence check: they always refuse, and nothing
 * here depends on them.
 *
 * Dictionary format (UTF-8 text, one entry a line, '#' starts a comment line):
 *   py: "@ a ai an ..." lines list the syllables; "ni'hao<TAB>你好<TAB>950" entries
 *   sk: "3235234<TAB>你<TAB>950" (strokes 1 横 2 竖 3 撇 4 点 5 折)
 *   en: "hello<TAB>800"
 */
#include <jni.h>
#include <stdlib.h>
#include <string.h>

#define SMR_OK 0
#define SMR_IGNORED 1
#define SMR_FAILED 16
#define SMR_NOENGINE 18

#define IM_PINYIN 1
#define IM_STROKE 2
#define IM_LATIN 5
#define KBT_DIGIT 1

#define MAXU 64      /* composing units */
#define MAXW 16      /* chars of one word */
#define MAXC 64      /* chars of one code */
#define MAXFIX 16    /* chosen parts of one composition */
#define MAXSYL 64    /* 9-key syllable choices */
#define MAXASSOC 30

/* user dictionary image: 16-byte header, then fixed records */
#define UD_MAGIC "DWU1"
#define UD_MAX 512
#define UD_REC 112
#define UD_HDR 16
#define UD_SIZE (UD_HDR + UD_MAX * UD_REC)
#define R_CODE 0
#define R_WORD 64
#define R_WLEN 96
#define R_FREQ 100
#define R_NEW 104

typedef struct { char code[MAXC]; jchar word[MAXW]; int wlen; int freq; } Entry;
typedef struct { jchar text[MAXW * 2]; int tlen; int used; int score; int group; int order; char py[MAXC]; char code[MAXC]; } Cand;
typedef struct { char m; char k; } Unit;  /* m: what it matches (letter, digit, '\'', stroke); k: the key typed, 0 if inserted */

static Entry *dict; static int ndict;
static char (*syls)[8]; static int *sylw; static int nsyls;
static unsigned char *udb;
static int g_mode, g_kbt;
static Unit units[MAXU]; static int nunits;
static struct { jchar text[MAXW * 2]; int tlen; int used; char code[MAXC]; } fix[MAXFIX]; static int nfix;
static Cand *cands; static int ncand, capcand;
static int assoc;
static jchar up[MAXW * 4]; static int uplen, canup;
static char choice[MAXSYL][8]; static int nchoice, choicepos;

/* ---------- small helpers ---------- */

static int rd32(const unsigned char *p) { return p[0] | p[1] << 8 | p[2] << 16 | (int) p[3] << 24; }
static void wr32(unsigned char *p, int v) { p[0] = v; p[1] = v >> 8; p[2] = v >> 16; p[3] = v >> 24; }

static char t9(char c) {
    static const char *keys = "22233344455566677778889999";
    return c >= 'a' && c <= 'z' ? keys[c - 'a'] : 0;
}

static int unit_ok(char m, char c) {
    if (m >= 'a' && m <= 'z') return m == c;
    if (m >= '2' && m <= '9') return t9(c) == m;
    return 0;
}

static int is_sep(char c) { return c == '\'' || c == ','; }

static int utf8_to_jchars(const char *s, int n, jchar *out, int max) {
    int len = 0, i = 0;
    while (i < n && len < max) {
        unsigned char c = s[i];
        if (c < 0x80) { out[len++] = c; i++; }
        else if ((c & 0xE0) == 0xC0 && i + 1 < n) { out[len++] = (c & 0x1F) << 6 | (s[i + 1] & 0x3F); i += 2; }
        else if ((c & 0xF0) == 0xE0 && i + 2 < n) { out[len++] = (c & 0x0F) << 12 | (s[i + 1] & 0x3F) << 6 | (s[i + 2] & 0x3F); i += 3; }
        else i++;
    }
    return len;
}

static jcharArray jchars(JNIEnv *env, const jchar *s, int n) {
    jcharArray a = (*env)->NewCharArray(env, n);
    if (a && n > 0) (*env)->SetCharArrayRegion(env, a, 0, n, s);
    return a;
}

static jcharArray jascii(JNIEnv *env, const char *s) {
    jchar buf[MAXC * 2]; int n = 0;
    while (s[n] && n < MAXC * 2) { buf[n] = (unsigned char) s[n]; n++; }
    return jchars(env, buf, n);
}

static int rem_start(void) { int s = 0; for (int i = 0; i < nfix; i++) s += fix[i].used; return s; }

/* ---------- dictionaries ---------- */

static void add_syllable(const char *s, int len, int w) {
    if (len <= 0 || len > 6) return;
    for (int i = 0; i < nsyls; i++)
        if ((int) strlen(syls[i]) == len && !strncmp(syls[i], s, len)) { sylw[i] += w; return; }
    syls = realloc(syls, (nsyls + 1) * sizeof *syls);
    sylw = realloc(sylw, (nsyls + 1) * sizeof *sylw);
    memcpy(syls[nsyls], s, len); syls[nsyls][len] = 0; sylw[nsyls++] = w;
}

static void load_dict(const char *data, int n) {
    int cap = 0, i = 0;
    while (i < n) {
        int e = i; while (e < n && data[e] != '\n') e++;
        int le = e; if (le > i && data[le - 1] == '\r') le--;
        const char *l = data + i; int ll = le - i;
        i = e + 1;
        if (ll <= 0 || l[0] == '#') continue;
        if (l[0] == '@') {  /* syllable table */
            for (int p = 1; p < ll;) {
                while (p < ll && l[p] == ' ') p++;
                int q = p; while (q < ll && l[q] != ' ') q++;
                add_syllable(l + p, q - p, 0); p = q;
            }
            continue;
        }
        const char *f[3]; int fl[3], nf = 0, p = 0;
        while (nf < 3 && p <= ll) {
            int q = p; while (q < ll && l[q] != '\t') q++;
            f[nf] = l + p; fl[nf++] = q - p; p = q + 1;
        }
        if (nf < 2 || fl[0] <= 0 || fl[0] >= MAXC) continue;
        if (ndict == cap) { cap = cap ? cap * 2 : 256; dict = realloc(dict, cap * sizeof *dict); }
        Entry *en = &dict[ndict];
        if (g_mode == IM_LATIN) {   /* word<TAB>freq: code is the word in lower case */
            for (int k = 0; k < fl[0]; k++) en->code[k] = f[0][k] >= 'A' && f[0][k] <= 'Z' ? f[0][k] + 32 : f[0][k];
            en->code[fl[0]] = 0;
            en->wlen = utf8_to_jchars(f[0], fl[0], en->word, MAXW);
            en->freq = atoi(f[1]);
        } else {
            if (nf < 3) continue;
            memcpy(en->code, f[0], fl[0]); en->code[fl[0]] = 0;
            en->wlen = utf8_to_jchars(f[1], fl[1], en->word, MAXW);
            en->freq = atoi(f[2]);
            if (g_mode == IM_PINYIN)
                for (const char *s = en->code; *s;) {
                    int k = 0; while (s[k] && !is_sep(s[k])) k++;
                    add_syllable(s, k, en->freq); s += k; if (*s) s++;
                }
        }
        if (en->wlen > 0) ndict++;
    }
}

/* ---------- user dictionary ---------- */

static void ud_create(unsigned char *b, int mode) {
    memset(b, 0, UD_SIZE); memcpy(b, UD_MAGIC, 4); wr32(b + 4, mode); wr32(b + 8, 0);
}

static int ud_valid(const unsigned char *b, int len) { return b && len >= UD_SIZE && !memcmp(b, UD_MAGIC, 4); }
static int ud_count(const unsigned char *b) { return rd32(b + 8); }
static unsigned char *ud_rec(unsigned char *b, int i) { return b + UD_HDR + i * UD_REC; }

static int ud_word(unsigned char *r, jchar *w) {
    int n = rd32(r + R_WLEN);
    for (int k = 0; k < n; k++) w[k] = r[R_WORD + 2 * k] | r[R_WORD + 2 * k + 1] << 8;
    return n;
}

static int ud_find(unsigned char *b, const jchar *w, int wl, const char *code) {
    jchar t[MAXW];
    for (int i = 0; i < ud_count(b); i++) {
        unsigned char *r = ud_rec(b, i);
        if (ud_word(r, t) == wl && !memcmp(t, w, wl * sizeof(jchar)) && !strcmp((char *) r + R_CODE, code)) return i;
    }
    return -1;
}

static int in_dict(const jchar *w, int wl, const char *code) {
    for (int i = 0; i < ndict; i++) {
        if (dict[i].wlen != wl || memcmp(dict[i].word, w, wl * sizeof(jchar))) continue;
        const char *a = dict[i].code, *c = code;
        while (*a && *c && (*a == *c || (is_sep(*a) && is_sep(*c)))) a++, c++;
        if (!*a && !*c) return 1;
    }
    return 0;
}

/* adds one use of the phrase; a full dictionary gives up its least used entry */
static int ud_add(unsigned char *b, const jchar *w, int wl, const char *code) {
    if (wl <= 0 || wl > MAXW || strlen(code) >= MAXC) return SMR_FAILED;
    int i = ud_find(b, w, wl, code);
    if (i >= 0) { unsigned char *r = ud_rec(b, i); wr32(r + R_FREQ, rd32(r + R_FREQ) + 1); return SMR_OK; }
    int n = ud_count(b);
    if (n < UD_MAX) wr32(b + 8, n + 1), i = n;
    else { i = 0; for (int k = 1; k < n; k++) if (rd32(ud_rec(b, k) + R_FREQ) < rd32(ud_rec(b, i) + R_FREQ)) i = k; }
    unsigned char *r = ud_rec(b, i);
    memset(r, 0, UD_REC);
    strcpy((char *) r + R_CODE, code);
    for (int k = 0; k < wl; k++) { r[R_WORD + 2 * k] = w[k] & 0xFF; r[R_WORD + 2 * k + 1] = w[k] >> 8; }
    wr32(r + R_WLEN, wl); wr32(r + R_FREQ, 1); wr32(r + R_NEW, !in_dict(w, wl, code));
    return SMR_OK;
}

static int ud_uses(const jchar *w, int wl, const char *code) {
    char c[MAXC]; int k;
    for (k = 0; code[k] && k < MAXC - 1; k++) c[k] = is_sep(code[k]) ? ',' : code[k];
    c[k] = 0;
    int i = udb ? ud_find(udb, w, wl, c) : -1;
    return i < 0 ? 0 : rd32(ud_rec(udb, i) + R_FREQ);
}

/* ---------- candidates ---------- */

/* Matches a pinyin code against the composing units from start. Returns the units it uses
 * (0: no match); *full when it uses all of them, *partial when the last syllable is cut short. */
static int match_py(const char *code, int start, int *full, int *partial, char *disp) {
    int pos = start, dl = 0;
    const char *s = code;
    *partial = 0;
    while (*s) {
        int sl = 0; while (s[sl] && !is_sep(s[sl])) sl++;
        int last = !s[sl];
        while (pos < nunits && units[pos].m == '\'') pos++;
        if (pos >= nunits) return 0;
        if (dl) disp[dl++] = '\'';
        int j = 0;
        while (j < sl && pos < nunits && units[pos].m != '\'' && unit_ok(units[pos].m, s[j])) disp[dl++] = s[j++], pos++;
        if (j < sl) {
            if (j > 0 && pos == nunits && last) { *partial = 1; break; }
            return 0;
        }
        s += sl; if (*s) s++;
    }
    disp[dl] = 0;
    int p2 = pos; while (p2 < nunits && units[p2].m == '\'') p2++;
    *full = p2 == nunits;
    return (*full ? p2 : pos) - start;
}

static Cand *new_cand(const jchar *w, int wl, int used, int score, int group, const char *py, const char *code) {
    if (ncand == capcand) { capcand = capcand ? capcand * 2 : 256; cands = realloc(cands, capcand * sizeof *cands); }
    Cand *c = &cands[ncand];
    if (wl > MAXW * 2) wl = MAXW * 2;
    memcpy(c->text, w, wl * sizeof(jchar)); c->tlen = wl;
    c->used = used; c->score = score; c->group = group; c->order = ncand++;
    strncpy(c->py, py, MAXC - 1); c->py[MAXC - 1] = 0;
    strncpy(c->code, code, MAXC - 1); c->code[MAXC - 1] = 0;
    return c;
}

static int cand_cmp(const void *a, const void *b) {
    const Cand *x = a, *y = b;
    if (x->group != y->group) return x->group - y->group;
    if (x->used != y->used) return y->used - x->used;
    if (x->score != y->score) return y->score - x->score;
    return x->order - y->order;
}

static void sort_dedupe(void) {
    qsort(cands, ncand, sizeof *cands, cand_cmp);
    int n = 0;
    for (int i = 0; i < ncand; i++) {
        int dup = 0;
        for (int k = 0; k < n && !dup; k++)
            dup = cands[k].tlen == cands[i].tlen && !memcmp(cands[k].text, cands[i].text, cands[i].tlen * sizeof(jchar));
        if (!dup) cands[n++] = cands[i];
    }
    ncand = n;
}

static void raw_cand(int start) {
    jchar w[MAXU]; char py[MAXU + 1]; int n = 0;
    for (int i = start; i < nunits; i++) w[n] = units[i].m, py[n++] = units[i].m;
    py[n] = 0;
    if (n > 0) new_cand(w, n, nunits - start, 0, 9, py, "");   /* no code: never learned */
}

static void find_pinyin(void) {
    int start = rem_start(), full, partial;
    char disp[MAXC];
    for (int i = 0; i < ndict; i++) {
        int used = match_py(dict[i].code, start, &full, &partial, disp);
        if (used > 0)
            new_cand(dict[i].word, dict[i].wlen, full ? 0 : used, dict[i].freq + 50 * ud_uses(dict[i].word, dict[i].wlen, dict[i].code),
                     full ? partial : 2, disp, dict[i].code);
    }
    for (int i = 0; udb && i < ud_count(udb); i++) {
        unsigned char *r = ud_rec(udb, i); jchar w[MAXW]; int wl = ud_word(r, w);
        int used = match_py((char *) r + R_CODE, start, &full, &partial, disp);
        if (used > 0 && rd32(r + R_NEW))
            new_cand(w, wl, full ? 0 : used, 300 + 50 * rd32(r + R_FREQ), full ? partial : 2, disp, (char *) r + R_CODE);
    }
    sort_dedupe();
    if (ncand == 0) raw_cand(start);
    /* full matches use all that is left */
    for (int i = 0; i < ncand; i++) if (cands[i].group < 2) cands[i].used = nunits - start;
}

static void find_stroke(void) {
    for (int i = 0; i < ndict; i++) {
        const char *c = dict[i].code; int k = 0;
        while (k < nunits && c[k] && (units[k].m == '?' || units[k].m == c[k])) k++;
        if (k == nunits)
            new_cand(dict[i].word, dict[i].wlen, nunits, dict[i].freq + 50 * ud_uses(dict[i].word, dict[i].wlen, c), c[k] ? 1 : 0, "", c);
    }
    sort_dedupe();
}

static void find_latin(void) {
    jchar typed[MAXU]; char low[MAXU + 1];
    int allup = nunits > 1;
    for (int i = 0; i < nunits; i++) {
        char m = units[i].m;
        typed[i] = m; low[i] = m >= 'A' && m <= 'Z' ? m + 32 : m;
        if (!(m >= 'A' && m <= 'Z')) allup = 0;
    }
    low[nunits] = 0;
    new_cand(typed, nunits, nunits, 0, 0, low, low);
    for (int i = 0; i < ndict; i++) {
        Entry *e = &dict[i];
        if ((int) strlen(e->code) <= nunits || strncmp(e->code, low, nunits)) continue;
        jchar w[MAXW];
        for (int k = 0; k < e->wlen; k++) {
            w[k] = e->word[k];
            if ((allup || (k == 0 && typed[0] >= 'A' && typed[0] <= 'Z')) && w[k] >= 'a' && w[k] <= 'z') w[k] -= 32;
        }
        new_cand(w, e->wlen, nunits, e->freq, 1, e->code, e->code);
    }
    sort_dedupe();
}

/* 9-key: the syllables that can spell the first digits still unresolved */
static int sylw_cmp(const void *a, const void *b) {
    int x = *(const int *) a, y = *(const int *) b;
    int lx = strlen(syls[x]), ly = strlen(syls[y]);
    return lx != ly ? ly - lx : sylw[y] != sylw[x] ? sylw[y] - sylw[x] : x - y;
}

static void find_choices(void) {
    nchoice = 0;
    if (g_mode != IM_PINYIN || g_kbt != KBT_DIGIT) return;
    int q = rem_start();
    while (q < nunits && !(units[q].m >= '2' && units[q].m <= '9')) q++;
    int d = 0; while (q + d < nunits && units[q + d].m >= '2' && units[q + d].m <= '9') d++;
    if (d == 0) return;
    int *idx = malloc(nsyls * sizeof(int)), n = 0;
    for (int i = 0; i < nsyls; i++) {
        int l = strlen(syls[i]), k = 0;
        if (l > d) continue;
        while (k < l && t9(syls[i][k]) == units[q + k].m) k++;
        if (k == l) idx[n++] = i;
    }
    qsort(idx, n, sizeof(int), sylw_cmp);
    for (int i = 0; i < n && nchoice < MAXSYL; i++) strcpy(choice[nchoice++], syls[idx[i]]);
    free(idx);
    choicepos = q;
}

static void refresh(void) {
    ncand = 0; assoc = 0;
    if (nunits > rem_start()) {
        if (g_mode == IM_PINYIN) find_pinyin();
        else if (g_mode == IM_STROKE) find_stroke();
        else if (g_mode == IM_LATIN) find_latin();
    }
    find_choices();
}

static void clear_input(void) { nunits = 0; nfix = 0; ncand = 0; nchoice = 0; assoc = 0; }

/* after a commit: dictionary words that go on from its last char */
static int find_assoc(const jchar *t, int n) {
    ncand = 0; assoc = 0;
    if (n <= 0 || g_mode == IM_LATIN) return 0;
    for (int i = 0; i < ndict; i++)
        if (dict[i].wlen > 1 && dict[i].word[0] == t[n - 1])
            new_cand(dict[i].word + 1, dict[i].wlen - 1, 0, dict[i].freq, 0, "", "");
    sort_dedupe();
    if (ncand > MAXASSOC) ncand = MAXASSOC;
    assoc = ncand > 0;
    return ncand;
}

static void set_up(const jchar *t, int n) {
    if (n > (int) (sizeof up / sizeof *up)) n = sizeof up / sizeof *up;
    memcpy(up, t, n * sizeof(jchar)); uplen = n; canup = 1;
}

static int select_cand(int i) {
    canup = 0;
    if (i < 0 || i >= ncand) return SMR_IGNORED;
    Cand c = cands[i];
    if (assoc || g_mode == IM_LATIN) {
        set_up(c.text, c.tlen);
        clear_input();
        find_assoc(c.text, c.tlen);
        return SMR_OK;
    }
    if (g_mode == IM_STROKE) {
        set_up(c.text, c.tlen);
        if (udb) ud_add(udb, c.text, c.tlen, c.code);
        clear_input();
        find_assoc(c.text, c.tlen);
        return SMR_OK;
    }
    if (nfix >= MAXFIX) return SMR_FAILED;
    memcpy(fix[nfix].text, c.text, c.tlen * sizeof(jchar)); fix[nfix].tlen = c.tlen;
    fix[nfix].used = c.used; strcpy(fix[nfix].code, c.code); nfix++;
    if (rem_start() < nunits) { refresh(); return SMR_OK; }
    /* everything is chosen: commit the whole phrase and learn it */
    jchar w[MAXW * 4]; char code[MAXC * 2] = ""; int wl = 0, learn = 1;
    for (int k = 0; k < nfix; k++) {
        if (!fix[k].code[0]) learn = 0;
        for (int j = 0; j < fix[k].tlen && wl < MAXW * 4; j++) w[wl++] = fix[k].text[j];
        if (k) strncat(code, ",", sizeof code - strlen(code) - 1);
        strncat(code, fix[k].code, sizeof code - strlen(code) - 1);
    }
    for (char *p = code; *p; p++) if (*p == '\'') *p = ',';
    set_up(w, wl);
    if (udb && learn) ud_add(udb, w, wl, code);
    clear_input();
    find_assoc(w, wl);
    return SMR_OK;
}

static int accepts(int key) {
    if (g_mode == IM_PINYIN) {
        if (g_kbt == KBT_DIGIT) return key >= '2' && key <= '9';
        return key >= 'a' && key <= 'z';
    }
    if (g_mode == IM_STROKE) return (key >= '1' && key <= '5') || key == '?';
    if (g_mode == IM_LATIN) return (key >= 'a' && key <= 'z') || (key >= 'A' && key <= 'Z');
    return 0;
}

static int process_key(int key, int arg) {
    canup = 0;
    if (key == 147) { clear_input(); return SMR_OK; }                       /* reset */
    if (key == 148) {                                                        /* choose a syllable */
        if (arg < 0 || arg >= nchoice) return SMR_IGNORED;
        int l = strlen(choice[arg]), q = choicepos;
        for (int k = 0; k < l; k++) units[q + k].m = choice[arg][k];
        if ((q + l == nunits || units[q + l].m != '\'') && nunits < MAXU) {
            memmove(&units[q + l + 1], &units[q + l], (nunits - q - l) * sizeof(Unit));
            units[q + l].m = '\''; units[q + l].k = 0; nunits++;
        }
        refresh();
        return SMR_OK;
    }
    if (key == 134) {                                                        /* back */
        if (nunits == 0) { if (assoc) { ncand = 0; assoc = 0; return SMR_OK; } return SMR_IGNORED; }
        if (nfix > 0) nfix--;
        else {
            while (nunits > 0 && units[nunits - 1].k == 0) nunits--;
            if (nunits > 0) nunits--;
            while (nunits > 0 && units[nunits - 1].k == 0) nunits--;
        }
        refresh();
        return SMR_OK;
    }
    if (key == '\'' || (key == '1' && g_mode == IM_PINYIN && g_kbt == KBT_DIGIT)) {   /* separator */
        if (g_mode != IM_PINYIN || nunits == 0 || units[nunits - 1].m == '\'' || nunits >= MAXU - 8) return SMR_IGNORED;
        units[nunits].m = '\''; units[nunits++].k = (char) key;
        refresh();
        return SMR_OK;
    }
    if (!accepts(key) || nunits >= MAXU - 8) return SMR_IGNORED;
    if (nunits == 0) clear_input();
    units[nunits].m = (char) key; units[nunits++].k = (char) key;
    refresh();
    return SMR_OK;
}

/* ---------- JNI ---------- */

#define FN(ret, name) JNIEXPORT ret JNICALL Java_com_symerex_hw_WWHandWrite_##name

FN(jint, Authorization)(JNIEnv *env, jclass c, jcharArray key) { return SMR_FAILED; }
FN(jint, apkBinding)(JNIEnv *env, jclass c, jobject ctx) { return SMR_FAILED; }

FN(jint, hwInit)(JNIEnv *env, jclass c, jbyteArray data, jint flag) { return data ? SMR_OK : SMR_NOENGINE; }
FN(jint, hwRecognize)(JNIEnv *env, jclass c, jshortArray traces, jcharArray result, jint num, jint flag) { return 0; }
FN(jint, hwRecognizeMulti)(JNIEnv *env, jclass c, jshortArray traces, jcharArray result) { return 0; }

FN(jint, imSplImeDeinit)(JNIEnv *env, jclass c) {
    free(dict); dict = NULL; ndict = 0;
    free(syls); syls = NULL; free(sylw); sylw = NULL; nsyls = 0;
    free(udb); udb = NULL;
    clear_input(); canup = 0; uplen = 0; g_mode = 0;
    return SMR_OK;
}

FN(jint, imSplImeInit)(JNIEnv *env, jclass c, jint lang, jint kbt, jint mode, jbyteArray data, jbyteArray user) {
    Java_com_symerex_hw_WWHandWrite_imSplImeDeinit(env, c);
    g_mode = mode; g_kbt = kbt;
    if (mode == IM_PINYIN || mode == IM_STROKE) {
        udb = malloc(UD_SIZE);
        int ul = user ? (*env)->GetArrayLength(env, user) : 0;
        if (ul == UD_SIZE) (*env)->GetByteArrayRegion(env, user, 0, UD_SIZE, (jbyte *) udb);
        if (ul != UD_SIZE || !ud_valid(udb, UD_SIZE)) ud_create(udb, mode);
    }
    if (!data) return SMR_NOENGINE;
    int n = (*env)->GetArrayLength(env, data);
    char *buf = malloc(n);
    (*env)->GetByteArrayRegion(env, data, 0, n, (jbyte *) buf);
    load_dict(buf, n);
    free(buf);
    return SMR_OK;
}

FN(jint, imSplImeProcessKey)(JNIEnv *env, jclass c, jint key, jint type, jint arg) { return process_key(key, arg); }

FN(jint, imGetGlobals_1outputInfo_1isCanUpScreen)(JNIEnv *env, jclass c) { return canup; }
FN(jint, imGetGlobals_1outputInfo_1upscreenLen)(JNIEnv *env, jclass c) { return canup ? uplen : 0; }
FN(jcharArray, imGetGlobals_1outputInfo_1upscreenStr)(JNIEnv *env, jclass c) { return jchars(env, up, canup ? uplen : 0); }

FN(jcharArray, imGetGlobals_1outputInfo_1inputString)(JNIEnv *env, jclass c) {
    jchar k[MAXU]; int n = 0;
    for (int i = 0; i < nunits; i++) if (units[i].k) k[n++] = (unsigned char) units[i].k;
    return jchars(env, k, n);
}

FN(jcharArray, imGetGlobals_1outputInfo_1compString)(JNIEnv *env, jclass c) {
    jchar s[MAXFIX * MAXW * 2 + MAXU]; int n = 0;
    for (int i = 0; i < nfix; i++) for (int j = 0; j < fix[i].tlen; j++) s[n++] = fix[i].text[j];
    for (int i = rem_start(); i < nunits; i++) s[n++] = (unsigned char) units[i].m;
    return jchars(env, s, n);
}

FN(jint, imGetGlobals_1outputInfo_1syllableNum)(JNIEnv *env, jclass c) { return nchoice; }
FN(jint, imGetGlobals_1outputInfo_1syllableIndex)(JNIEnv *env, jclass c) { return choicepos; }
FN(jcharArray, imGetGlobals_1outputInfo_1syllables)(JNIEnv *env, jclass c, jint i) {
    return i >= 0 && i < nchoice ? jascii(env, choice[i]) : NULL;
}
FN(jint, imGetGlobals_1outputInfo_1isAssociateMode)(JNIEnv *env, jclass c) { return assoc; }

FN(jint, imGetGlobals_1All_1select)(JNIEnv *env, jclass c, jint i) { return select_cand(i); }
FN(jint, imGetGlobals_1All_1candidatesNum)(JNIEnv *env, jclass c) { return ncand; }
FN(jcharArray, imGetGlobals_1All_1candidates)(JNIEnv *env, jclass c, jint i) {
    return i >= 0 && i < ncand ? jchars(env, cands[i].text, cands[i].tlen) : NULL;
}

FN(jcharArray, imSplImeCandPinyin)(JNIEnv *env, jclass c, jint i) {
    return g_mode == IM_PINYIN && !assoc && i >= 0 && i < ncand ? jascii(env, cands[i].py) : NULL;
}

/* what the composing line shows: the chosen parts, the candidate's pinyin, then what it leaves */
FN(jcharArray, imSplImeCandPinyin9)(JNIEnv *env, jclass c, jint i) {
    if (g_mode != IM_PINYIN || assoc || i < 0 || i >= ncand) return NULL;
    jchar s[MAXFIX * MAXW * 2 + MAXC + MAXU + 1]; int n = 0;
    for (int k = 0; k < nfix; k++) for (int j = 0; j < fix[k].tlen; j++) s[n++] = fix[k].text[j];
    for (const char *p = cands[i].py; *p; p++) s[n++] = (unsigned char) *p;
    int rest = rem_start() + cands[i].used;
    if (rest < nunits && units[rest].m != '\'') s[n++] = '\'';
    for (int k = rest; k < nunits; k++) s[n++] = (unsigned char) units[k].m;
    return jchars(env, s, n);
}

FN(jint, imSplImeCandProperty)(JNIEnv *env, jclass c, jint i) { return i >= 0 && i < ncand ? cands[i].group : -1; }

FN(jint, imSplImeHwAssociate)(JNIEnv *env, jclass c, jcharArray text) {
    if (!text) return 0;
    int n = (*env)->GetArrayLength(env, text);
    jchar t[MAXW * 4];
    if (n > MAXW * 4) n = MAXW * 4;
    (*env)->GetCharArrayRegion(env, text, 0, n, t);
    while (n > 0 && t[n - 1] == 0) n--;
    clear_input();
    return find_assoc(t, n);
}

/* user dictionary images held by the Java side */

FN(jint, imSplImePrepareUserDB)(JNIEnv *env, jclass c, jint mode) { return UD_SIZE; }

FN(jint, imSplImeCreateUserDB)(JNIEnv *env, jclass c, jint mode, jbyteArray buf) {
    if (!buf || (*env)->GetArrayLength(env, buf) < UD_SIZE) return SMR_FAILED;
    unsigned char *b = malloc(UD_SIZE);
    ud_create(b, mode);
    (*env)->SetByteArrayRegion(env, buf, 0, UD_SIZE, (jbyte *) b);
    free(b);
    return SMR_OK;
}

FN(jint, imSplImeCopyUserDB)(JNIEnv *env, jclass c, jbyteArray buf) {
    if (!udb || !buf || (*env)->GetArrayLength(env, buf) < UD_SIZE) return SMR_FAILED;
    (*env)->SetByteArrayRegion(env, buf, 0, UD_SIZE, (jbyte *) udb);
    return SMR_OK;
}

/* Reads (and with write set, writes back) a user dictionary image; NULL when it is not one. */
static unsigned char *ud_open(JNIEnv *env, jbyteArray buf) {
    if (!buf || (*env)->GetArrayLength(env, buf) < UD_SIZE) return NULL;
    unsigned char *b = malloc(UD_SIZE);
    (*env)->GetByteArrayRegion(env, buf, 0, UD_SIZE, (jbyte *) b);
    if (!ud_valid(b, UD_SIZE)) { free(b); return NULL; }
    return b;
}

static void ud_close(JNIEnv *env, jbyteArray buf, unsigned char *b, int write) {
    if (write) (*env)->SetByteArrayRegion(env, buf, 0, UD_SIZE, (jbyte *) b);
    free(b);
}

FN(jint, imSplImeUserDBGetCount)(JNIEnv *env, jclass c, jint mode, jbyteArray buf) {
    unsigned char *b = ud_open(env, buf); int n = b ? ud_count(b) : 0;
    if (b) ud_close(env, buf, b, 0);
    return n;
}

static unsigned char *ud_item(JNIEnv *env, jbyteArray buf, int i, unsigned char **b) {
    *b = ud_open(env, buf);
    if (!*b) return NULL;
    if (i < 0 || i >= ud_count(*b)) { ud_close(env, buf, *b, 0); *b = NULL; return NULL; }
    return ud_rec(*b, i);
}

FN(jcharArray, imSplImeUserDBGetPhr)(JNIEnv *env, jclass c, jint mode, jbyteArray buf, jint i) {
    unsigned char *b, *r = ud_item(env, buf, i, &b);
    if (!r) return jchars(env, NULL, 0);
    jchar w[MAXW]; int n = ud_word(r, w);
    ud_close(env, buf, b, 0);
    return jchars(env, w, n);
}

FN(jcharArray, imSplImeUserDBGetCode)(JNIEnv *env, jclass c, jint mode, jbyteArray buf, jint i) {
    unsigned char *b, *r = ud_item(env, buf, i, &b);
    if (!r) return jchars(env, NULL, 0);
    jcharArray a = jascii(env, (char *) r + R_CODE);
    ud_close(env, buf, b, 0);
    return a;
}

FN(jint, imSplImeUserDBGetFrequency)(JNIEnv *env, jclass c, jint mode, jbyteArray buf, jint i) {
    unsigned char *b, *r = ud_item(env, buf, i, &b);
    if (!r) return 0;
    int f = rd32(r + R_FREQ);
    ud_close(env, buf, b, 0);
    return f;
}

FN(jint, imSplImeUserDBIsNewPhr)(JNIEnv *env, jclass c, jint mode, jbyteArray buf, jint i) {
    unsigned char *b, *r = ud_item(env, buf, i, &b);
    if (!r) return 0;
    int f = rd32(r + R_NEW);
    ud_close(env, buf, b, 0);
    return f;
}

static int get_entry(JNIEnv *env, jcharArray phr, jint pl, jcharArray code, jint cl, jchar *w, char *cs) {
    if (!phr || !code || pl <= 0 || pl > MAXW || cl <= 0 || cl >= MAXC) return 0;
    jchar t[MAXC];
    (*env)->GetCharArrayRegion(env, phr, 0, pl, w);
    (*env)->GetCharArrayRegion(env, code, 0, cl, t);
    for (int k = 0; k < cl; k++) cs[k] = is_sep((char) t[k]) ? ',' : (char) t[k];
    cs[cl] = 0;
    return 1;
}

FN(jint, imSplImeUserDBItemExisted)(JNIEnv *env, jclass c, jint mode, jbyteArray buf, jcharArray phr, jint pl, jcharArray code, jint cl) {
    jchar w[MAXW]; char cs[MAXC];
    unsigned char *b = ud_open(env, buf);
    if (!b) return -1;
    int i = get_entry(env, phr, pl, code, cl, w, cs) ? ud_find(b, w, pl, cs) : -1;
    ud_close(env, buf, b, 0);
    return i;
}

FN(jint, imSplImeUserAddExt)(JNIEnv *env, jclass c, jint mode, jbyteArray buf, jcharArray phr, jint pl, jcharArray code, jint cl) {
    jchar w[MAXW]; char cs[MAXC];
    unsigned char *b = ud_open(env, buf);
    if (!b) return SMR_FAILED;
    int rc = get_entry(env, phr, pl, code, cl, w, cs) ? ud_add(b, w, pl, cs) : SMR_FAILED;
    ud_close(env, buf, b, rc == SMR_OK);
    return rc;
}

FN(jint, imSplImeUserDBDelPhr)(JNIEnv *env, jclass c, jint mode, jbyteArray buf, jint i) {
    unsigned char *b, *r = ud_item(env, buf, i, &b);
    if (!r) return SMR_FAILED;
    int n = ud_count(b);
    memmove(r, r + UD_REC, (n - 1 - i) * UD_REC);
    memset(ud_rec(b, n - 1), 0, UD_REC);
    wr32(b + 8, n - 1);
    ud_close(env, buf, b, 1);
    return SMR_OK;
}
