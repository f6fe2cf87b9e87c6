#!/usr/bin/env python3
"""Writes src/main/assets/space/fr.* (the map's word space, as app.ui.parseScene and the voice
tables read it): a small French set in four galaxies, each word a point near its galaxy's hub word."""
import json, math, os, struct

GALAXIES = [
    ({"ru": "Семья", "uk": "Сім'я", "en": "Family", "fr": "Famille"}, [
        ("famille", "семья", "family", "сім'я"), ("mère", "мать", "mother", "мати"), ("père", "отец", "father", "батько"),
        ("frère", "брат", "brother", "брат"), ("sœur", "сестра", "sister", "сестра"), ("fils", "сын", "son", "син"),
        ("fille", "дочь", "daughter", "донька"), ("enfant", "ребёнок", "child", "дитина"),
        ("grand-mère", "бабушка", "grandmother", "бабуся"), ("oncle", "дядя", "uncle", "дядько")]),
    ({"ru": "Еда", "uk": "Їжа", "en": "Food", "fr": "Nourriture"}, [
        ("nourriture", "еда", "food", "їжа"), ("pain", "хлеб", "bread", "хліб"), ("fromage", "сыр", "cheese", "сир"),
        ("pomme", "яблоко", "apple", "яблуко"), ("eau", "вода", "water", "вода"), ("lait", "молоко", "milk", "молоко"),
        ("café", "кофе", "coffee", "кава"), ("viande", "мясо", "meat", "м'ясо"), ("poisson", "рыба", "fish", "риба"),
        ("sucre", "сахар", "sugar", "цукор")]),
    ({"ru": "Дом", "uk": "Дім", "en": "Home", "fr": "Maison"}, [
        ("maison", "дом", "house", "дім"), ("porte", "дверь", "door", "двері"), ("fenêtre", "окно", "window", "вікно"),
        ("table", "стол", "table", "стіл"), ("chaise", "стул", "chair", "стілець"), ("lit", "кровать", "bed", "ліжко"),
        ("cuisine", "кухня", "kitchen", "кухня"), ("chambre", "комната", "room", "кімната"), ("toit", "крыша", "roof", "дах"),
        ("clé", "ключ", "key", "ключ")]),
    ({"ru": "Путешествия", "uk": "Подорожі", "en": "Travel", "fr": "Voyage"}, [
        ("voyage", "путешествие", "journey", "подорож"), ("train", "поезд", "train", "потяг"), ("avion", "самолёт", "plane", "літак"),
        ("gare", "вокзал", "station", "вокзал"), ("billet", "билет", "ticket", "квиток"), ("valise", "чемодан", "suitcase", "валіза"),
        ("route", "дорога", "road", "дорога"), ("hôtel", "гостиница", "hotel", "готель"), ("plage", "пляж", "beach", "пляж"),
        ("carte", "карта", "map", "мапа")]),
]
# Each galaxy's smaller groups: their names and the indices of their words.
SUBS = [
    [({"ru": "Родители", "uk": "Батьки", "en": "Parents", "fr": "Parents"}, (1, 2)), ({"ru": "Дети", "uk": "Діти", "en": "Children", "fr": "Enfants"}, (5, 6, 7))],
    [({"ru": "Напитки", "uk": "Напої", "en": "Drinks", "fr": "Boissons"}, (4, 5, 6)), ({"ru": "Продукты", "uk": "Продукти", "en": "Groceries", "fr": "Courses"}, (1, 2, 7, 8))],
    [({"ru": "Мебель", "uk": "Меблі", "en": "Furniture", "fr": "Meubles"}, (3, 4, 5)), ({"ru": "Комнаты", "uk": "Кімнати", "en": "Rooms", "fr": "Pièces"}, (6, 7))],
    [({"ru": "Транспорт", "uk": "Транспорт", "en": "Transport", "fr": "Transports"}, (1, 2, 3)), ({"ru": "Отдых", "uk": "Відпочинок", "en": "Holidays", "fr": "Vacances"}, (7, 8))],
]
CENTRES = [(0.06, 0.0, 0.0), (-0.03, 0.05, 0.0), (-0.03, -0.05, 0.0), (0.0, 0.0, 0.07)]
RADIUS = 0.012

points, words, levels, glosses, links, topics = b"", [], b"", [], b"", []
for g, ((names, entries), (cx, cy, cz)) in enumerate(zip(GALAXIES, CENTRES)):
    hub = len(words)
    at = []
    for k, (word, ru, en, uk) in enumerate(entries):
        # The hub word sits at the galaxy's centre, the others on a tilted ring around it.
        a = 2 * math.pi * k / (len(entries) - 1)
        r = 0 if k == 0 else RADIUS * (0.55 + 0.35 * (k % 3) / 2)
        x, y, z = cx + r * math.cos(a), cy + r * math.sin(a), cz + r * 0.4 * math.sin(2 * a)
        points += struct.pack("<fffi", x, y, z, g)
        at.append((x, y, z))
        levels += struct.pack("<H", g + 1)
        words.append(word)
        glosses.append("\t".join((ru, en, uk)))
        if k:
            links += struct.pack("<ii", hub, hub + k)
    subs = []
    for n, (sub_names, members) in enumerate(SUBS[g]):
        mx, my, mz = (sum(at[m][i] for m in members) / len(members) for i in range(3))
        subs.append({"id": 10 * (g + 1) + n, "x": mx, "y": my, "z": mz, "radius": RADIUS / 4, "size": len(members),
                     "words": [entries[m][0] for m in members[:2]], "name": sub_names, "subs": []})
    topics.append({"id": g, "x": cx, "y": cy, "z": cz, "radius": RADIUS, "size": len(entries),
                   "words": [e[0] for e in entries[:2]], "name": names, "subs": subs})
# Between galaxies: their hubs.
for a, b in ((0, 10), (10, 20), (20, 30), (30, 0)):
    links += struct.pack("<ii", a, b)

out = os.path.join(os.path.dirname(__file__), "..", "src", "main", "assets", "space")
os.makedirs(out, exist_ok=True)
def write(name, data):
    with open(os.path.join(out, "fr." + name), "wb") as f:
        f.write(data if isinstance(data, bytes) else data.encode())
write("points.bin", points)
write("words.txt", "\n".join(words) + "\n")
write("levels.bin", levels)
write("topics.json", json.dumps(topics, ensure_ascii=False))
write("links.bin", links)
write("glosses.txt", "\n".join(glosses) + "\n")
# LXPL: magic, version 1, two unread bytes, the count as two 16-bit halves, then each word's planet.
write("planet.bin", b"LXPL" + struct.pack("<HHHH", 1, 0, len(words) & 0xffff, len(words) >> 16)
      + b"".join(struct.pack("<H", i) for i in range(len(words))))
