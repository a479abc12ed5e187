#!/bin/bash
# Builds the stand-in for the scanner SDK's native core into target/native (see gallero_core_standin.c):
# libscanbotsdk.so and an empty libtflite.so, the two libraries GalleroSDKInitializer loads.
# Tests find them through -Djava.library.path=target/native.
set -euo pipefail
cd "$(dirname "$0")/../.."
JH=$(dirname "$(dirname "$(readlink -f "$(command -v javac)")")")
mkdir -p target/native
gcc -shared -fPIC -O2 -I"$JH/include" -I"$JH/include/linux" -o target/native/libscanbotsdk.so stubs/native/gallero_core_standin.c
echo "" | gcc -shared -fPIC -x c -o target/native/libtflite.so -
