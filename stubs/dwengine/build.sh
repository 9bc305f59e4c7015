#!/bin/sh
# Builds the stand-in for the vendor's native library dwEngineHw (see dwengine.c) into
# target/native/libdwEngineHw.so; runs load it through -Djava.library.path=target/native.
# Usage: stubs/dwengine/build.sh [output dir]   (needs gcc and a JDK's include/jni.h)
set -e
cd "$(dirname "$0")/../.."
OUT=${1:-target/native}
JNI=
for jdk in "$JAVA_HOME" "$(dirname "$(dirname "$(readlink -f "$(command -v javac)")")")" /usr/lib/jvm/*; do
    if [ -f "$jdk/include/jni.h" ]; then JNI=$jdk/include; break; fi
done
[ -n "$JNI" ] || { echo "build.sh: no JDK include/jni.h found" >&2; exit 1; }
mkdir -p "$OUT"
if [ ! -f "$OUT/libdwEngineHw.so" ] || [ stubs/dwengine/dwengine.c -nt "$OUT/libdwEngineHw.so" ]; then
    gcc -O2 -Wall -Wno-unused-parameter -shared -fPIC -I"$JNI" -I"$JNI/linux" \
        -o "$OUT/libdwEngineHw.so" stubs/dwengine/dwengine.c
fi
