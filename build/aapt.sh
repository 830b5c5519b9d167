#!/usr/bin/env bash
# Android build step that Maven lacks: puts the classes of the AARs that Maven copied to
# target/aars where javac and surefire see them (target/classes), and makes R.java and
# resources.ap_ with Debian's aapt from src/main/res and the AARs' res, then tells Robolectric
# where they are (test_config.properties).
set -euo pipefail
target=$1
base=$(cd "$(dirname "$0")/.." && pwd)
work=$target/aar
gen=$target/generated-sources/r
rm -rf "$work" "$gen"
mkdir -p "$work" "$gen" "$target/classes" "$target/test-classes/com/android/tools"
res=()
pkgs=()
for aar in "$target"/aars/*.aar; do
  dir=$work/$(basename "$aar" .aar)
  unzip -q -o "$aar" -d "$dir"
  if [ -f "$dir/classes.jar" ]; then
    unzip -q -o "$dir/classes.jar" -d "$dir/classes" -x 'META-INF/*'
    case "$aar" in */expandablerecyclerview-*)
      java -cp "$target/tools/*" "$base/build/Jetify.java" "$dir/classes" ;;
    esac
    cp -r "$dir/classes/." "$target/classes/"
  fi
  for jar in "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -q -o "$jar" -d "$target/classes" -x 'META-INF/*'
  done
  # The old support libraries give only their classes (the slider calls them); their res
  # would clash with androidx's.
  case "$aar" in */support-compat-*|*/support-core-ui-*) continue ;; esac
  [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ] || continue
  # Three rewrites that aapt v1 needs to read newer AAR res.
  find "$dir/res" -path '*/values*/*.xml' -print0 | xargs -0 -r perl -pi -e \
    's#<id name="([^"]+)"\s*/>#<item type="id" name="$1"/>#g;
     s#<attr format="[^"]*" name="(android:[^"]+)"#<attr name="$1"#g;
     s#<attr name="(android:[^"]+)" format="[^"]*"#<attr name="$1"#g'
  find "$dir/res" -path '*/layout*/*.xml' -print0 | xargs -0 -r perl -pi -e 's#"\@id/#"\@+id/#g'
  res+=(-S "$dir/res")
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
  # androidx.cardview's R is the checked-in src/main/java/androidx/cardview/R.java.
  [ "$pkg" = androidx.cardview ] || pkgs+=("$pkg")
done
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd: -)
aapt package -f -m --auto-add-overlay --non-constant-id -J "$gen" \
  -M "$base/src/main/AndroidManifest.xml" -S "$base/src/main/res" "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk \
  -F "$target/resources.ap_" --extra-packages "$extra"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$target/resources.ap_
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_custom_package=com.app.ahlan
PROPS
