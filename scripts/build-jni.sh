#!/usr/bin/env bash
# Builds every <c source dir>/*.c into one JNI library <out>/libnative-lib.so with the host gcc (x86_64 or arm64 alike).
# usage: build-jni.sh <c source dir> <out dir>
set -euo pipefail
SRC=$1; OUT=$2
JH=${JAVA_HOME:-$(dirname "$(dirname "$(readlink -f "$(command -v javac)")")")}
mkdir -p "$OUT"
gcc -shared -fPIC -O2 -Wall -I"$JH/include" -I"$JH/include/linux" "$SRC"/*.c -o "$OUT/libnative-lib.so"
echo "build-jni: $OUT/libnative-lib.so ($(uname -m))"
