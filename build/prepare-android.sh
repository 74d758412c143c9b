#!/bin/bash
# Turns the AARs Maven resolved into things javac, aapt and Robolectric can use:
#  1. unzips each AAR into $AARS_DIR/<group path>/<artifact>/<version>/<artifact>-<version>/
#  2. unzips every classes.jar and libs/*.jar into the main output dir (test AARs: test output dir)
#  3. runs Debian's aapt (v1): links app res + every AAR's res against framework-res.apk (API 29),
#     writes R.java for the app package and for every AAR package that has resources,
#     and writes the resource apk (resources.arsc + compiled xml + assets) Robolectric loads;
#  4. compiles those R classes into the main output dir.
set -euo pipefail
: "${AAPT:=aapt}" "${FRAMEWORK_RES:?}" "${LOCAL_REPO:?}" "${AARS_LIST:?}" "${AARS_DIR:?}"
: "${CLASSES_DIR:?}" "${MANIFEST:?}" "${RES_DIR:?}" "${R_DIR:?}" "${RESOURCE_APK:?}"
: "${AARS_TEST_LIST:=}" "${TEST_CLASSES_DIR:=}" "${ASSETS_DIR:=}"

need() { echo "prepare-android: $1 (Debian: apt-get install -y aapt android-framework-res unzip)" >&2; exit 1; }
command -v "$AAPT" > /dev/null || need "aapt not found"
command -v unzip > /dev/null || need "unzip not found"
[ -f "$FRAMEWORK_RES" ] || need "$FRAMEWORK_RES not found"

# the lists come from dependency:build-classpath: paths separated by ':' with no final newline
list_aars() { [ -s "$1" ] && { tr ':' '\n' < "$1"; echo; } | sed '/^$/d' || true; }

aar_dir() { local rel=${1#"$LOCAL_REPO"/}; echo "$AARS_DIR/${rel%.aar}"; }

# Rewrites of AAR resources that aapt2 (AGP) accepts but aapt v1 rejects (the first three are lossless):
#  - <id name="x"/> in values (savedstate >= 1.1.0, lifecycle 2.6.x) -> <item type="id" name="x"/>
#  - <attr format="..." name="android:x"/> inside declare-styleable (constraintlayout 2.x):
#    a framework attr cannot be re-declared with a format -> drop the format
#  - "@id/x" references in layouts/menus/xml to ids declared later (material >= 1.5 timepicker):
#    aapt v1 resolves ids in file order -> "@+id/x" (declares the id if it does not exist yet)
#  - <attr name="android:lStar"/> in androidx.core >= 1.7's ColorStateListItem styleable (API 31 attr,
#    unknown to the API-29 framework-res) -> a local float attr named android_lStar, so the generated
#    field R.styleable.ColorStateListItem_android_lStar still exists; core then falls back to app:lStar
normalize_res() {
  { grep -rlE 'android:lStar|<id name=|<attr [^>]*name="android:[^"]*" format=|<attr format="[^"]*" name="android:|"@id/' "$1" --include='*.xml' || true; } |
  while IFS= read -r f; do
    sed -i -E \
      -e 's#<id name="([^"]+)" ?/>#<item type="id" name="\1"/>#g' \
      -e 's#<attr format="[^"]*" name="(android:[^"]+)"#<attr name="\1"#g' \
      -e 's#<attr name="(android:[^"]+)" format="[^"]*"#<attr name="\1"#g' \
      -e 's#"@id/#"@+id/#g' \
      -e 's#<attr name="android:lStar" ?/>#<attr name="android_lStar" format="float"/>#g' "$f"
  done
}

unpack_list() { # <list file> <classes dest>
  local list=$1 dest=$2 stamp="$2/.aar-classes.stamp" sum
  [ -s "$list" ] || return 0
  sum=$(sha1sum < "$list" | cut -c1-40)
  local redo_classes=1
  [ -f "$stamp" ] && [ "$(cat "$stamp")" = "$sum" ] && redo_classes=0
  mkdir -p "$dest"
  while IFS= read -r aar; do
    [ -n "$aar" ] || continue
    local dir; dir=$(aar_dir "$aar")
    if [ ! -f "$dir/.unpacked" ]; then
      rm -rf "$dir"; mkdir -p "$dir"
      unzip -q -o "$aar" -d "$dir"
      [ -d "$dir/res" ] && normalize_res "$dir/res"
      touch "$dir/.unpacked"
      redo_classes=1
    fi
  done < <(list_aars "$list")
  if [ "$redo_classes" = 1 ]; then
    while IFS= read -r aar; do
      [ -n "$aar" ] || continue
      local dir; dir=$(aar_dir "$aar")
      for j in "$dir/classes.jar" "$dir"/libs/*.jar; do
        [ -f "$j" ] && unzip -q -o "$j" -d "$dest"
      done
    done < <(list_aars "$list")
    rm -f "$dest/META-INF/MANIFEST.MF"
    echo "$sum" > "$stamp"
  fi
}

unpack_list "$AARS_LIST" "$CLASSES_DIR"
[ -n "$AARS_TEST_LIST" ] && [ -n "$TEST_CLASSES_DIR" ] && unpack_list "$AARS_TEST_LIST" "$TEST_CLASSES_DIR"

app_pkg=$(tr '\n' ' ' < "$MANIFEST" | sed -n 's/.*<manifest[^>]*package="\([^"]*\)".*/\1/p')
res_args=(-S "$RES_DIR")      # app first: with several -S the first one wins on duplicates
asset_args=()
[ -n "$ASSETS_DIR" ] && [ -d "$ASSETS_DIR" ] && asset_args+=(-A "$ASSETS_DIR")
declare -A seen=()
pkgs=()
while IFS= read -r aar; do
  [ -n "$aar" ] || continue
  dir=$(aar_dir "$aar")
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then res_args+=(-S "$dir/res"); fi
  if [ -d "$dir/assets" ]; then asset_args+=(-A "$dir/assets"); fi
  pkg=$(tr '\n' ' ' < "$dir/AndroidManifest.xml" | sed -n 's/.*<manifest[^>]*package="\([^"]*\)".*/\1/p')
  # an AAR whose R.txt is empty has no resources of its own and needs no R class
  if [ -n "$pkg" ] && [ -s "$dir/R.txt" ] && [ "$pkg" != "$app_pkg" ] && [ -z "${seen[$pkg]:-}" ]; then
    seen[$pkg]=1; pkgs+=("$pkg")
  fi
done < <(list_aars "$AARS_LIST")

rm -rf "$R_DIR"; mkdir -p "$R_DIR" "$(dirname "$RESOURCE_APK")"
symbols="$(dirname "$RESOURCE_APK")/symbols"; rm -rf "$symbols"; mkdir -p "$symbols"
echo "prepare-android: $(( ${#res_args[@]} / 2 )) res dirs, R for $app_pkg + ${#pkgs[@]} library packages"
"$AAPT" package -f -m --auto-add-overlay \
  -M "$MANIFEST" "${res_args[@]}" "${asset_args[@]}" \
  -I "$FRAMEWORK_RES" \
  -J "$R_DIR" --output-text-symbols "$symbols" \
  -F "$RESOURCE_APK"

# Library R classes: like AGP, each library gets only the symbols listed in its own R.txt,
# with the final values from the app's symbol table (aapt --extra-packages would instead copy the
# whole app R, ~2.5 MB of source, into every library package).
gen_lib_r() { # <app R.txt> <lib R.txt> <package>
  local out="$R_DIR/$(echo "$3" | tr . /)"; mkdir -p "$out"
  awk -v pkg="$3" '
    FNR == NR { if ($1 == "int" || $1 == "int[]") want[$2 " " $3] = 1; next }
    ($2 " " $3) in want {
      if ($1 == "int[]") { v = $0; sub(/^[^{]*/, "", v) } else { v = $4 }
      body[$2] = body[$2] "\n    public static final " $1 " " $3 " = " v ";"
      found[$2 " " $3] = 1
    }
    END {
      print "package " pkg ";\n\npublic final class R {\n  private R() {}"
      for (t in body) print "  public static final class " t " {\n    private " t "() {}" body[t] "\n  }"
      print "}"
      for (k in want) if (!(k in found)) missing++
      if (missing) printf "prepare-android: %s: %d symbols of its R.txt are not in the app table\n", pkg, missing > "/dev/stderr"
    }' "$2" "$1" > "$out/R.java"
}
while IFS= read -r aar; do
  [ -n "$aar" ] || continue
  dir=$(aar_dir "$aar")
  pkg=$(tr '\n' ' ' < "$dir/AndroidManifest.xml" | sed -n 's/.*<manifest[^>]*package="\([^"]*\)".*/\1/p')
  [ -n "${seen[$pkg]:-}" ] && [ "${seen[$pkg]}" = 1 ] || continue
  seen[$pkg]=2
  gen_lib_r "$symbols/R.txt" "$dir/R.txt" "$pkg"
done < <(list_aars "$AARS_LIST")

# The R classes are compiled here, straight into the main output dir: the first commit's own R.java
# copies stay in src/main/java and out of the build (maven-compiler excludes **/R.java).
: "${JAVAC:=javac}"
find "$R_DIR" -name R.java > "$symbols/r-sources.txt"
"$JAVAC" -nowarn -encoding UTF-8 --release 17 -d "$CLASSES_DIR" @"$symbols/r-sources.txt"
