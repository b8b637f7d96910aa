<%@ page contentType="text/html; charset=UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<!DOCTYPE html>
<html>
<head><title>Event</title></head>
<body>
<p>originalItem: <c:out value="${originalItem}" /></p>
<p>idItem: <c:out value="${idItem}" /></p>
<p>titleItem: <c:out value="${titleItem}" /></p>
<p>list:</p>
<ul>
<c:forEach var="event" items="${list}">
	<li><c:out value="${event}" /></li>
</c:forEach>
</ul>
</body>
</html>
