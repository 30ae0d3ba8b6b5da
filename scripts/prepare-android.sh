#!/usr/bin/env bash
# Android build steps that Maven cannot do by itself (run by exec-maven-plugin at generate-sources):
#  - unzips every AAR that maven-dependency-plugin copied to target/aar-files/{main,test}/ into target/aar/<name>/
#    and puts its classes.jar (+ libs/*.jar) on the class path by unzipping them into target/classes
#    (test-scope AARs such as androidx.test:monitor from Robolectric: into target/test-classes)
# Android resources without Gradle: aapt2 (Debian package "aapt", 10.0.0) + framework-res.apk (API 29):
#  - compiles res/ of every unpacked AAR (target/aar/*/res) and of the app (src/main/res)
#  - links them together: AARs as overlays in groupId.artifactId order (a later one wins), the app last (wins)
#  - writes the app's R.java + R.txt, and an R.java for every AAR package holding the symbols of that AAR's
#    R.txt with the app's final ids (AARs ship no R classes; their code reads e.g. androidx.appcompat.R)
#  - writes target/resources.ap_ (binary resources + manifest + assets) for Robolectric
#  - writes target/test-config/com/android/tools/test_config.properties (how Robolectric finds it)
#  - copies src/main/java, less the files named in the excludes list (one path a line, relative to
#    src/main/java; '#' starts a comment), to <build dir>/java-src: the sources that are compiled
# usage: prepare-android.sh <project basedir> <build dir> [excludes list]
set -euo pipefail
BASE=$(cd "$1" && pwd); OUT=$(mkdir -p "$2" && cd "$2" && pwd)
EXCLUDES=${3:-$BASE/build-excludes.txt}

rm -rf "$OUT/java-src"; mkdir -p "$OUT/java-src"
if [ -f "$EXCLUDES" ]; then
  (cd "$BASE/src/main/java" && find . -type f | sed 's|^\./||' | sort) > "$OUT/java-all.list"
  sed -e 's/#.*//' -e 's/[[:space:]]*$//' -e '/^$/d' "$EXCLUDES" | sort -u > "$OUT/java-excluded.list"
  comm -23 "$OUT/java-all.list" "$OUT/java-excluded.list" > "$OUT/java-included.list"
  (cd "$BASE/src/main/java" && tar -cf - -T "$OUT/java-included.list") | tar -xf - -C "$OUT/java-src"
else
  cp -r "$BASE/src/main/java/." "$OUT/java-src/"
fi
AAPT2=${AAPT2:-aapt2}
FW=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
MANIFEST=$BASE/src/main/AndroidManifest.xml
APP_RES=$BASE/src/main/res
APP_ASSETS=$BASE/src/main/assets
AAR_DIR=$OUT/aar
FLAT=$OUT/res-flat
GEN=$OUT/generated-sources/r
CFG=$OUT/test-config/com/android/tools
APK=$OUT/resources.ap_

command -v "$AAPT2" >/dev/null || { echo "prepare-android: $AAPT2 not found: apt-get install aapt android-framework-res" >&2; exit 1; }
[ -f "$FW" ] || { echo "prepare-android: $FW not found: apt-get install android-framework-res" >&2; exit 1; }

rm -rf "$FLAT" "$GEN" "$OUT/merged-assets" "$AAR_DIR"; mkdir -p "$FLAT" "$GEN" "$CFG" "$OUT/merged-assets" "$AAR_DIR"

# --- AARs: unpack, classes onto the class path
unpack_aars() { # <dir of .aar files> <classes dest>
  local src=$1 dest=$2 f name
  mkdir -p "$dest"
  [ -d "$src" ] || return 0
  for f in "$src"/*.aar; do
    [ -e "$f" ] || continue
    name=$(basename "$f" .aar)
    # aar-files/test holds every AAR of the test class path: keep only those not already in main
    if [ "$dest" != "$OUT/classes" ] && [ -e "$OUT/aar-files/main/$name.aar" ]; then continue; fi
    mkdir -p "$AAR_DIR/$name"
    unzip -qo "$f" -d "$AAR_DIR/$name"
    for j in "$AAR_DIR/$name"/classes.jar "$AAR_DIR/$name"/libs/*.jar; do
      if [ -e "$j" ]; then unzip -qo "$j" -d "$dest"; fi
    done
    if [ "$dest" = "$OUT/classes" ]; then echo "$name" >> "$OUT/aar-main.list"; fi
  done
}
rm -f "$OUT/aar-main.list"
unpack_aars "$OUT/aar-files/main" "$OUT/classes"
unpack_aars "$OUT/aar-files/test" "$OUT/test-classes"

overlays=(); pkgs=(); lib_pkgs=(); lib_rtxt=(); full_r_pkgs=()
# only main (compile/runtime scope) AARs take part in resource linking
while read -r name; do
  d=$AAR_DIR/$name
  [ -f "$d/AndroidManifest.xml" ] || continue
  pkg=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2 || true)
  if [ -n "$pkg" ]; then
    pkgs+=("$pkg")
    if [ ! -f "$d/R.txt" ]; then full_r_pkgs+=("$pkg")                          # unknown: full R
    elif [ -s "$d/R.txt" ]; then lib_pkgs+=("$pkg"); lib_rtxt+=("$d/R.txt"); fi  # empty R.txt: no R
  fi
  if [ -d "$d/res" ] && [ -n "$(find "$d/res" -type f -print -quit)" ]; then
    "$AAPT2" compile --dir "$d/res" -o "$FLAT/$name.zip"
    overlays+=(-R "$FLAT/$name.zip")
  fi
  # AAR assets (e.g. threetenabp's TZDB.dat) are merged into one folder
  if [ -d "$d/assets" ]; then cp -r "$d/assets/." "$OUT/merged-assets/"; fi
done < <(sort "$OUT/aar-main.list" 2>/dev/null)
if [ -d "$APP_ASSETS" ]; then cp -r "$APP_ASSETS/." "$OUT/merged-assets/"; fi

"$AAPT2" compile --dir "$APP_RES" -o "$FLAT/app.zip"

# link: the app's R.java (all ids) and R.txt; AARs whose R.txt is missing get a full R via --extra-packages
extra=$(IFS=:; echo "${full_r_pkgs[*]:-}")
"$AAPT2" link -o "$APK" -I "$FW" --manifest "$MANIFEST" \
  --java "$GEN" ${extra:+--extra-packages "$extra"} --output-text-symbols "$OUT/R.txt" \
  --auto-add-overlay "${overlays[@]}" -R "$FLAT/app.zip" \
  -A "$OUT/merged-assets"

# R class of each AAR package: only the symbols in the AAR's R.txt, with the final ids of the app's R.txt
# (as AGP does; a full R per package would be 57 x 41k lines and make javac take 12 s instead of ~2 s)
gen_lib_r() { # <package> <AAR R.txt>
  local pkg=$1 txt=$2 dir=$GEN/${1//.//}
  mkdir -p "$dir"
  awk -v pkg="$pkg" '
    NR == FNR { app[$2 " " $3] = $0; next }
    {
      key = $2 " " $3
      if (!(key in app) || (key in seen)) next
      seen[key] = 1
      line = app[key]; split(line, f, " "); val = line; sub(/^[^ ]+ [^ ]+ [^ ]+ /, "", val)
      if (!(f[2] in body)) order[++nt] = f[2]
      body[f[2]] = body[f[2]] "    public static final " f[1] " " f[3] " = " val ";\n"
    }
    END {
      printf "/* generated by prepare-android.sh from R.txt */\npackage %s;\n\npublic final class R {\n  private R() {}\n", pkg
      for (i = 1; i <= nt; i++) printf "  public static final class %s {\n    private %s() {}\n%s  }\n", order[i], order[i], body[order[i]]
      print "}"
    }' "$OUT/R.txt" "$txt" > "$dir/R.java"
}
for i in "${!lib_pkgs[@]}"; do gen_lib_r "${lib_pkgs[$i]}" "${lib_rtxt[$i]}"; done

app_pkg=$(grep -o 'package="[^"]*"' "$MANIFEST" | head -1 | cut -d'"' -f2)
cat > "$CFG/test_config.properties" <<PROPS
android_resource_apk=$APK
android_merged_manifest=$MANIFEST
android_merged_assets=$OUT/merged-assets
android_custom_package=$app_pkg
PROPS
echo "prepare-android: ${#pkgs[@]} AARs, linked $(( ${#overlays[@]} / 2 )) res dirs + app; R for $app_pkg + ${#lib_pkgs[@]} AAR packages (+${#full_r_pkgs[@]} full) -> $APK"
