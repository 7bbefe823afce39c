#!/usr/bin/env bash
# Build step run by Maven (generate-sources): the Android parts that Maven has no plugin for.
#  1. copies src/main/java, less the files listed in build-excluded.txt, and the replacements
#     of outside code in stubs/*/src/main/java to target/java-src;
#  2. unpacks the AAR dependencies (copied to target/aars): their classes into target/aar-libs.jar
#     and target/classes, res/ to target/aar-res/<name>;
#  3. runs Debian's aapt: R.java for the app, its other R packages and each library, and
#     target/resources.ap_ for Robolectric.
set -euo pipefail
base=$(cd "$(dirname "$0")/.." && pwd)
target="$base/target"
fwres=/usr/share/android-framework-res/framework-res.apk

# 1. sources
rm -rf "$target/java-src"; cp -a "$base/src/main/java" "$target/java-src"
for d in "$base"/stubs/*/src/main/java; do [ -d "$d" ] && cp -a "$d/." "$target/java-src/"; done
{ grep -v '^\s*\(#\|$\)' "$base/build-excluded.txt" || true; } | sed -E 's#^(src|stubs/[^/]+/src)/main/java/##' | (cd "$target/java-src" && xargs -r rm -f)
first=$(git -C "$base" rev-list --max-parents=0 HEAD 2>/dev/null | tail -1)
git -C "$base" ls-tree -r --name-only "$first" -- src/main/java | grep -E '\.(kt|java)$' > "$target/first-commit-sources.txt" || true
all=$(wc -l < "$target/first-commit-sources.txt")
left=$(grep -cFxf "$target/first-commit-sources.txt" "$base/build-excluded.txt" || true)
echo "[android-build] compiling $((all - left)) of the first commit's $all source files ($left in build-excluded.txt)"

# 2. AARs: classes into target/aar-libs.jar (kotlinc reads nested library classes reliably only
#    from a jar) and into target/classes (for javac and the tests)
mkdir -p "$target/classes" "$target/aar-res" "$target/aar-classes"
pkgs=(com.netease.nim.uikit com.teltatro.imagepreview com.obrino.fennelin.maps com.obrino.fennelin.netmodule com.obrino.dependencykit com.luck.picture.lib com.zenderio.calendar com.fennelin.sdk com.basephoto.photos)
resdirs=()
changed=
for aar in "$target"/aars/*.aar; do
  [ -e "$aar" ] || continue
  name=$(basename "$aar" .aar)
  dir="$target/aar-res/$name"
  if [ ! -d "$dir" ] || [ "$aar" -nt "$dir" ]; then
    changed=1
    rm -rf "$dir"; mkdir -p "$dir/x"
    unzip -qo "$aar" classes.jar 'libs/*.jar' res/\* AndroidManifest.xml -d "$dir/x" 2>/dev/null || true
    for jar in "$dir"/x/classes.jar "$dir"/x/libs/*.jar; do
      [ -e "$jar" ] && unzip -qo "$jar" -x 'META-INF/MANIFEST.MF' -d "$target/aar-classes" 2>/dev/null || true
    done
    [ -d "$dir/x/res" ] && python3 "$base/tools/aar-res-fix.py" "$dir/x/res"
    touch "$dir"
  fi
  pkg=$(grep -o 'package="[^"]*"' "$dir/x/AndroidManifest.xml" | head -1 | cut -d'"' -f2 || true)
  [ -n "$pkg" ] && pkgs+=("$pkg")
  [ -d "$dir/x/res" ] && [ -n "$(ls -A "$dir/x/res")" ] && resdirs+=(-S "$dir/x/res")
done
if [ -n "$changed" ] || [ ! -f "$target/aar-libs.jar" ]; then
  rm -f "$target/aar-libs.jar"; jar cf "$target/aar-libs.jar" -C "$target/aar-classes" .
fi
# target/classes starts afresh each build, so no class of a file since excluded stays behind
rm -rf "$target/classes"; mkdir -p "$target/classes"; cp -a "$target/aar-classes/." "$target/classes/"

# 3. aapt (ids that the app's files name before declaring them are declared in target/app-ids)
rm -rf "$target/app-ids"; mkdir -p "$target/app-ids"
python3 "$base/tools/aar-res-fix.py" "$base/src/main/res" "$target/app-ids"
[ -d "$target/app-ids/values" ] && resdirs=(-S "$target/app-ids" "${resdirs[@]}")
rdir="$target/generated-sources/r"
mkdir -p "$rdir" "$base/src/main/assets"
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | grep -vx com.obrino.fennelin | paste -sd: -)
aapt package -f -m --auto-add-overlay -J "$rdir" \
  -M "$base/src/main/AndroidManifest.xml" -S "$base/src/main/res" "${resdirs[@]}" \
  -I "$fwres" --extra-packages "$extra"
aapt package -f --auto-add-overlay -F "$target/resources.ap_" \
  -M "$base/src/main/AndroidManifest.xml" -S "$base/src/main/res" "${resdirs[@]}" \
  -A "$base/src/main/assets" -I "$fwres"
