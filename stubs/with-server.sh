#!/usr/bin/env bash
# Runs a command (the tests, or the start) with the stand-in backend stubs/server/server.py on
# 127.0.0.1:18080, the address the build's server.url and the geturi string point at; stops it after.
set -u
cd "$(dirname "$0")/.."
python3 stubs/server/server.py 18080 > target-stub-server.log 2>&1 &
server=$!
trap 'kill $server 2>/dev/null' EXIT
for _ in $(seq 50); do
    grep -q listening target-stub-server.log 2>/dev/null && break
    sleep 0.2
done
"$@"
