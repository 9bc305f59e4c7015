#!/bin/sh
# Builds the stand-in for the vendor's native library dwEngineHw (see dwengine.c) into
# target/native/libdwEngineHw.so; runs load it through -Djava.library.path=target/native.
# Usage: stubs/dwengine/build.sh [output dir]   (run from the project root)
set -e
cd "$(dirname "$0")/../.."
OUT=${1:-target/native}
JH=${JAVA_HOME:-$(dirname "$(dirname "$(readlink -f "$(command -v javac)")")")}
mkdir -p "$OUT"
gcc -O2 -Wall -Wno-unused-parameter -shared -fPIC -I"$JH/include" -I"$JH/include/linux" \
    -o "$OUT/libdwEngineHw.so" stubs/dwengine/dwengine.c
