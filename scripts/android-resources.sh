#!/usr/bin/env bash
# Run by Maven (exec-maven-plugin, generate-sources) after maven-dependency-plugin has copied the
# AARs to target/aars (test-only AARs: target/aars-test). It
#  1. unzips each AAR to target/aar/<name>/ and unzips its classes.jar and libs/*.jar into
#     target/classes (test-only AARs: target/test-classes): Maven never puts an .aar on a class path,
#     but target/classes is on the compile and the test class path;
#  2. runs Debian's aapt once: R.java for the manifest package, for the extra packages and for every
#     AAR's package, and the resource apk Robolectric loads (target/resources.ap_). Skipped when
#     nothing it reads is newer than its last output.
# usage: android-resources.sh <basedir> <build dir> <extra R packages, ':'-separated>
set -euo pipefail
base=$1 build=$2 extra=$3
framework=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
if ! command -v aapt >/dev/null || [ ! -f "$framework" ]; then
  echo "needs Debian's aapt and framework-res: apt-get install -y aapt android-framework-res" >&2
  exit 1
fi

unzip_to() {  # unzip_to <zip> <dir>
  mkdir -p "$2"
  if command -v unzip >/dev/null; then unzip -qo "$1" -d "$2"; else (cd "$2" && jar xf "$1"); fi
}
aars_to() {  # aars_to <dir of .aar files> <where to unzip them> <class dir>
  local a d j
  for a in "$1"/*.aar; do
    [ -f "$a" ] || continue
    d=$2/$(basename "$a" .aar)
    if [ ! -d "$d" ] || [ "$a" -nt "$d" ]; then rm -rf "$d"; unzip_to "$a" "$d"; fi
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
      # bugly's classes.jar is an empty 22-byte zip (its classes are in libs/), which unzip rejects
      if [ -f "$j" ] && [ "$(wc -c <"$j")" -gt 22 ]; then unzip_to "$j" "$3"; fi
    done
  done
  rm -f "$3/META-INF/MANIFEST.MF"
}
aars_to "$build/aars" "$build/aar" "$build/classes"
aars_to "$build/aars-test" "$build/aar-test" "$build/test-classes"

manifest=$base/src/main/AndroidManifest.xml
apk=$build/resources.ap_
gen=$build/generated-sources/r
inputs=("$manifest" "$base/src/main/res" "$build/aar")
[ -d "$base/src/main/assets" ] && inputs+=("$base/src/main/assets")
if [ -f "$apk" ] && [ -d "$gen" ] && [ -z "$(find "${inputs[@]}" -newer "$apk" -print -quit)" ]; then
  echo "aapt: up to date"
  exit 0
fi

res=(-S "$base/src/main/res")   # first -S wins over the AARs' resources
pkgs=$extra
for d in "$build"/aar/*/; do
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then res+=(-S "$d/res"); fi
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n1)
  case ":$pkgs:" in *":$p:"*) ;; *) pkgs=$pkgs:$p ;; esac
done
assets=()
[ -d "$base/src/main/assets" ] && assets=(-A "$base/src/main/assets")

rm -rf "$gen"; mkdir -p "$gen"
aapt package -f -m --auto-add-overlay \
  -M "$manifest" -I "$framework" "${res[@]}" "${assets[@]}" \
  -J "$gen" --extra-packages "${pkgs#:}" -F "$apk"
echo "aapt: R.java for $(find "$gen" -name R.java | wc -l) packages; resource apk $apk"
