#!/bin/sh
# protoc for protobuf-maven-plugin: runs the protoc that maven-dependency-plugin copied to
# target/protoc, with --java_out given the "lite" option (the plugin has no setting for it).
here=$(cd "$(dirname "$0")/.." && pwd)
protoc="$here/target/protoc/protoc.exe"
chmod +x "$protoc"
for a in "$@"; do
  shift
  case "$a" in
    --java_out=*) set -- "$@" "--java_out=lite:${a#--java_out=}" ;;
    *) set -- "$@" "$a" ;;
  esac
done
exec "$protoc" "$@"
