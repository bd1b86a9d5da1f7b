#!/usr/bin/env bash
# Unpacks the AARs that maven-dependency-plugin copied into <target>/aars, links the app's and the AARs' resources
# with Debian's aapt into R sources and <target>/resources.ap_, and writes the class paths javac and surefire read.
set -euo pipefail
target=$1; base=$(cd "$(dirname "$0")/.." && pwd)
gen=$target/generated-sources/r; out=$target/aar
mkdir -p "$gen" "$out"
res=(); pkgs=(); jars=()
for aar in "$target"/aars/*.aar "$target"/test-aars/*.aar; do
  [ -e "$aar" ] || continue
  name=$(basename "$aar" .aar); dir=$out/$name
  if [ ! -d "$dir" ]; then
    mkdir -p "$dir" && (cd "$dir" && unzip -qo "$aar")
    # aapt v1 does not know the short <id name="x"/> form of newer AARs
    [ -f "$dir/res/values/values.xml" ] && sed -i 's|<id name="\([^"]*\)"/>|<item type="id" name="\1"/>|g' "$dir/res/values/values.xml"
  fi
  case $aar in */test-aars/*) echo -n "$dir/classes.jar," >> "$target/test.classpath.tmp"; continue;; esac
  [ -f "$dir/classes.jar" ] && jars+=("$dir/classes.jar")
  for j in "$dir"/libs/*.jar; do [ -e "$j" ] && jars+=("$j"); done
  if [ -d "$dir/res" ]; then res+=(-S "$dir/res"); fi
  pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
done
main=$(IFS=:; echo "${jars[*]}")
echo -n "$main" > "$target/aar.classpath"
echo -n "$(cat "$target/test.classpath.tmp" 2>/dev/null)$(IFS=,; echo "${jars[*]}")" > "$target/test.classpath"
rm -f "$target/test.classpath.tmp"
assets=(); [ -d "$base/src/main/assets" ] && assets=(-A "$base/src/main/assets")
aapt package -f -m --auto-add-overlay -J "$gen" -M "$base/src/main/AndroidManifest.xml" -S "$base/src/main/res" "${res[@]}" \
  "${assets[@]}" -I /usr/share/android-framework-res/framework-res.apk \
  --extra-packages "$(IFS=:; echo "${pkgs[*]}")" -F "$target/resources.ap_"
