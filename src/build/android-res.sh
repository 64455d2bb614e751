#!/usr/bin/env bash
# Android resources, AAR classes and the Java source copy for the plain Maven build of this app
# (no Gradle, no Android SDK).
# Called by exec-maven-plugin in generate-sources:
#
#   bash android-res.sh <basedir> <build-dir> [all|unpack|aapt]      (default: all)
#
#   unpack  every AAR that maven-dependency-plugin copied to <build-dir>/aar-files is unzipped
#           to $AARS_DIR/<groupId.artifactId-version>/ (default <build-dir>/aars); its
#           classes.jar and libs/*.jar are extracted into <build-dir>/classes (Maven puts no
#           AAR on a class path; <build-dir>/classes is on every class path of the module);
#           its res/ is rewritten where Debian's aapt (v1, API 29 framework) rejects it
#   SmartRefreshLayout's AARs (built against the old support library) are rewritten to AndroidX
#   by the registry's jetifier-processor (src/build/Jetify.java) before they are unpacked.
#   src/main/java is copied to <build-dir>/java-src without the first commit's R$*.java records
#   of resource ids, which would clash with the R classes aapt writes (their ids are pinned by
#   src/main/res/values/public.xml).
#   aapt    one aapt run: app res first, each AAR res/ as an overlay, linked against
#           framework-res.apk -> <build-dir>/resources.ap_ (for Robolectric), the app's
#           R.java + R.txt, and one R.java per library package holding the symbols of that
#           library's R.txt with the app's final IDs (as the Android Gradle plugin does);
#           reads the AARs from $AARS_DIR (another module's, in a multi-module build)
#
# Needs (Debian): aapt android-framework-res unzip; sed awk find grep comm from the base system.
set -euo pipefail

BASE=${1:?basedir}
OUT=${2:?build dir}
MODE=${3:-all}
FRAMEWORK=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
MANIFEST=${ANDROID_MANIFEST:-$BASE/src/main/AndroidManifest.xml}
APP_RES=${ANDROID_APP_RES:-$BASE/src/main/res}
AARS=${AARS_DIR:-$OUT/aars}
CLASSES=$OUT/classes
WORK=$OUT/android-res
GEN=$OUT/generated-sources/aapt
APK=$OUT/resources.ap_

fail() { echo "android-res.sh: $*" >&2; exit 1; }
for tool in aapt unzip awk sed find grep comm; do
  command -v "$tool" >/dev/null || fail "'$tool' not found (apt-get install aapt android-framework-res unzip)"
done
[ -f "$FRAMEWORK" ] || fail "$FRAMEWORK missing (apt-get install android-framework-res)"
shopt -s nullglob

unpack() {
  # <build-dir>/classes is rebuilt from scratch: no classes of an earlier dependency set survive
  rm -rf "$AARS" "$CLASSES" "$WORK"
  mkdir -p "$AARS" "$CLASSES" "$WORK"
  local aar name dir jar res_dirs=()
  local jetify=()
  for aar in "$OUT"/aar-files/io.github.scwang90.*.aar; do jetify+=("$aar" "$aar.jetified"); done
  if [ ${#jetify[@]} -gt 0 ]; then
    java -cp "$OUT/jetifier/*" "$BASE/src/build/Jetify.java" "${jetify[@]}" 2>&1 | grep -v '^Note:' || true
    # an archive with nothing to rewrite is not written again
    for aar in "$OUT"/aar-files/io.github.scwang90.*.aar; do [ ! -f "$aar.jetified" ] || mv "$aar.jetified" "$aar"; done
  fi
  for aar in "$OUT"/aar-files/*.aar; do
    name=$(basename "$aar" .aar)
    dir=$AARS/$name
    mkdir -p "$dir"
    unzip -q -o "$aar" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      if [ -f "$jar" ]; then unzip -q -o "$jar" -d "$CLASSES"; fi
    done
    [ -d "$dir/res" ] && res_dirs+=("$dir/res")
  done
  rm -f "$CLASSES/META-INF/MANIFEST.MF"
  [ ${#res_dirs[@]} -gt 0 ] || return 0

  # res/*-v30 and newer can only be linked against a newer framework-res.apk: drop them
  # (material >= 1.5 has values-v31 with @android:color/system_*; Robolectric then uses the
  # unqualified resources, as a device below API 30 would)
  find "${res_dirs[@]}" -mindepth 1 -maxdepth 1 -type d -regextype posix-extended \
    -regex '.*-v(3[0-9]|[4-9][0-9])(-.*)?$' -exec rm -rf {} +

  # aapt2-only syntax -> aapt v1:
  #  <id name="x"/>                              -> <item type="id" name="x"/>
  #  <attr format="float" name="android:alpha"/> -> <attr name="android:alpha"/>
  #    (format on a framework attr in a declare-styleable: v1 says "already been defined")
  #  <dimen name="x">30%</dimen>                 -> <item name="x" type="dimen" format="fraction">
  #    (v1: "Fraction types not allowed"; material >= 1.5)
  #  ="@id/x" before the "@+id/x" that declares it (v1 has no forward references) -> "@+id/x"
  find "${res_dirs[@]}" -path '*/values*' -name '*.xml' -exec sed -i -E \
    -e 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
    -e 's#<attr format="[^"]*" name="(android:[^"]+)"#<attr name="\1"#g' \
    -e 's#<attr name="(android:[^"]+)" format="[^"]*"#<attr name="\1"#g' \
    -e 's#<dimen name="([^"]+)">([-0-9.]+%p?)</dimen>#<item name="\1" type="dimen" format="fraction">\2</item>#g' {} +
  find "${res_dirs[@]}" -name '*.xml' ! -path '*/values*' -exec sed -i -e 's#="@id/#="@+id/#g' {} +

  # Framework attrs newer than framework-res.apk (API 29), e.g. android:lStar (API 31) in the
  # declare-styleable ColorStateListItem of androidx.core >= 1.7:
  #  <attr name="android:lStar"/> -> <attr name="android_lStar" format="..."/>, an app attr whose
  #    R.styleable index field has the very name library code uses
  #    (ColorStateListItem_android_lStar); nothing built here can set the real android:lStar
  #  <item name="android:lStar">..</item> in styles and android:lStar="..." in XML: dropped
  aapt dump resources "$FRAMEWORK" | sed -n 's/.* android:attr\/\([A-Za-z0-9_]*\):.*/\1/p' \
    | sort -u > "$WORK/framework-attrs.txt"
  { find "${res_dirs[@]}" -path '*/values*' -name '*.xml' -exec grep -hoE 'name="android:[A-Za-z0-9_]+"' {} +
    find "${res_dirs[@]}" -name '*.xml' ! -path '*/values*' -exec grep -hoE '[[:space:]]android:[A-Za-z0-9_]+=' {} +
  } | sed -E 's/.*android:([A-Za-z0-9_]+).*/\1/' | sort -u \
    | comm -23 - "$WORK/framework-attrs.txt" > "$WORK/newer-framework-attrs.txt" || true
  if [ -s "$WORK/newer-framework-attrs.txt" ]; then
    echo "android-res.sh: framework attrs newer than framework-res.apk: $(tr '\n' ' ' < "$WORK/newer-framework-attrs.txt")"
    local a values_sed=() other_sed=()
    while read -r a; do
      values_sed+=(-e "s#<attr name=\"android:$a\"[[:space:]]*/>#<attr name=\"android_$a\" format=\"reference|string|color|dimension|boolean|integer|float|fraction\"/>#g"
                   -e "s#<item name=\"android:$a\">[^<]*</item>##g")
      other_sed+=(-e "s#[[:space:]]android:$a=\"[^\"]*\"##g")
    done < "$WORK/newer-framework-attrs.txt"
    find "${res_dirs[@]}" -path '*/values*' -name '*.xml' -exec sed -i -E "${values_sed[@]}" {} +
    find "${res_dirs[@]}" -name '*.xml' ! -path '*/values*' -exec sed -i -E "${other_sed[@]}" {} +
  fi

  # <macro name="x">value</macro> (aapt2 only; material >= 1.7): inline each @macro/x, drop macros
  find "${res_dirs[@]}" -path '*/values*' -name '*.xml' -exec sed -n -E \
    's#^[[:space:]]*<macro name="([^"]+)">([^<]*)</macro>[[:space:]]*$#\1\t\2#p' {} + > "$WORK/macros.tsv"
  if [ -s "$WORK/macros.tsv" ]; then
    if grep -q '[~&\\]' "$WORK/macros.tsv"; then fail "a <macro> value has ~ & or \\: extend the inliner"; fi
    awk -F'\t' '
      { v[$1] = $2; order[NR] = $1 }
      END {
        for (i = 1; i <= NR; i++) {
          k = order[i]
          while (match(v[k], /@macro\/[A-Za-z0-9_.]+/)) {       # macros that use macros
            n = substr(v[k], RSTART + 7, RLENGTH - 7)
            v[k] = substr(v[k], 1, RSTART - 1) v[n] substr(v[k], RSTART + RLENGTH)
          }
          print "s~@macro/" k "([^A-Za-z0-9_.])~" v[k] "\\1~g"
          print "s~@macro/" k "$~" v[k] "~"
        }
      }' "$WORK/macros.tsv" > "$WORK/macros.sed"
    echo "android-res.sh: inlining $(wc -l < "$WORK/macros.tsv") <macro> resources"
    find "${res_dirs[@]}" -name '*.xml' -exec sed -i -E -f "$WORK/macros.sed" -e '/^[[:space:]]*<macro name=/d' {} +
  fi
}

manifest_package() { sed -n 's/.*package="\([^"]*\)".*/\1/p' "$1" | head -n 1; }

run_aapt() {
  rm -rf "$GEN" "$WORK/symbols"
  mkdir -p "$GEN" "$WORK/symbols"
  local dir res_args=()
  for dir in "$AARS"/*/; do
    [ -d "$dir/res" ] && res_args+=(-S "${dir%/}/res")
  done
  # App res first = highest priority; the AAR res dirs are overlays (--auto-add-overlay).
  rm -rf "$OUT/java-src"
  cp -r "$BASE/src/main/java" "$OUT/java-src"
  [ ! -d "$BASE/stubs" ] || cp -r "$BASE/stubs/." "$OUT/java-src/"
  find "$OUT/java-src" -name 'R$*.java' -delete
  # com.selvenor (the library module) gets its own full R from the same table.
  aapt package -f -m --auto-add-overlay --no-crunch --extra-packages com.selvenor \
    -M "$MANIFEST" -A "$BASE/src/main/assets" \
    -S "$APP_RES" "${res_args[@]}" \
    -I "$FRAMEWORK" \
    -J "$GEN" \
    --output-text-symbols "$WORK/symbols" \
    -F "$APK"

  # Per-library R classes; AARs sharing a package get one R with the union of their R.txt.
  local pkg app_pkg target
  declare -A rtxt=()
  for dir in "$AARS"/*/; do
    [ -s "$dir/R.txt" ] || continue
    pkg=$(manifest_package "$dir/AndroidManifest.xml")
    [ -n "$pkg" ] && rtxt[$pkg]="${rtxt[$pkg]:-} ${dir%/}/R.txt"
  done
  app_pkg=$(manifest_package "$MANIFEST")
  for pkg in "${!rtxt[@]}"; do
    [ "$pkg" = "$app_pkg" ] && continue
    target=$GEN/${pkg//.//}/R.java
    mkdir -p "$(dirname "$target")"
    # shellcheck disable=SC2086
    awk -v pkg="$pkg" '
      FNR == NR {                   # the app R.txt: <javaType> <type> <name> <value...>
        key = $2 " " $3
        v = $0; sub(/^[^ ]+ [^ ]+ [^ ]+ /, "", v)
        val[key] = v; jt[key] = $1
        next
      }
      {                             # a library R.txt: take the names, not its IDs
        key = $2 " " $3
        if (key in done) next
        done[key] = 1
        if (!(key in val)) { missing++; next }
        if (!($2 in body)) { types[++n] = $2; body[$2] = "" }
        body[$2] = body[$2] "    public static final " jt[key] " " $3 " = " val[key] ";\n"
      }
      END {
        print "/* Generated by android-res.sh from R.txt */"
        print "package " pkg ";"
        print ""
        print "public final class R {"
        for (i = 1; i <= n; i++) {
          print "  public static final class " types[i] " {"
          printf "%s", body[types[i]]
          print "  }"
        }
        print "}"
        if (missing > 0) printf "android-res.sh: %s: %d symbols of its R.txt are not in the merged resources\n", pkg, missing > "/dev/stderr"
      }' "$WORK/symbols/R.txt" ${rtxt[$pkg]} > "$target"
  done
  echo "android-res.sh: $(find "$GEN" -name R.java | wc -l) R classes, $APK"
}

case "$MODE" in
  all) unpack; run_aapt ;;
  unpack) unpack ;;
  aapt) run_aapt ;;
  *) fail "unknown mode $MODE (all|unpack|aapt)" ;;
esac
